/*
 * Supplies the collection of words that the message sanitizer masks.
 */
package com.ui.sanitizer;

import java.util.Collection;

public interface KeywordProvider {

    Collection<String> getKeywords();
}
