/*
 * Checks that sanitizing replaces supplied keywords with a dynamic marker, and emails and card
 * numbers with a static marker.
 */
package com.ui.sanitizer;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class MessageSanitizerTest {

    private static String sanitize(String message, String... keywords) {
        // The lambda acts as the KeywordProvider, so each call masks only the given keywords.
        return new MessageSanitizer(() -> List.of(keywords)).sanitize(message);
    }

    @Test
    public void masksKeywords() {
        assertEquals("**dynamic-hidden** and **dynamic-hidden**!", sanitize("alpha and beta!", "alpha", "beta"));
        // Overlapping keywords must give one marker for the whole word, with no leftover "holder".
        assertEquals("the **dynamic-hidden** name", sanitize("the cardholder name", "card", "cardholder"));
        assertEquals("nothing here", sanitize("nothing here", "alpha"));
    }

    @Test
    public void masksEmailsAndCardNumbers() {
        assertEquals("Mail **static-hidden**, card **static-hidden**, order 1234",
                sanitize("Mail ann.lee@mail.example.org, card 4111 1111 1111 1111, order 1234"));
    }
}
