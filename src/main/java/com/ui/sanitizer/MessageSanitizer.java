/*
 * Masks sensitive text in two passes. Each SensitivePattern's regex matches are replaced with a
 * static mask, then the provider's keywords are replaced with a dynamic mask using an Aho-Corasick
 * trie. Keyword search runs on the already pattern-masked text.
 */
package com.ui.sanitizer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ahocorasick.trie.Emit;
import org.ahocorasick.trie.Trie;

public class MessageSanitizer {

    private final KeywordProvider keywordProvider;
    private static final String STATIC_MASK = "**static-hidden**";
    private static final String DYNAMIC_MASK = "**dynamic-hidden**";

    public MessageSanitizer(KeywordProvider keywordProvider) {
        this.keywordProvider = keywordProvider;
    }

    public String sanitize(String message) {
        message = applyPatterns(message);
        return maskKeywords(message);
    }

    private String applyPatterns(String message) {
        String finalMessage = message;

        for (SensitivePattern sensitivePattern : SensitivePattern.values()) {
            StringBuilder stringBuilder = new StringBuilder();
            final Pattern pattern = sensitivePattern.getPattern();
            final Matcher matcher = pattern.matcher(finalMessage);
            // Text before a match that is not masked is still copied by the next appendReplacement
            // or appendTail, so it stays unchanged.
            while (matcher.find()) {
                // Only mask when the found text matches the pattern as a whole
                if (pattern.matcher(matcher.group()).matches()) {
                    matcher.appendReplacement(stringBuilder, STATIC_MASK);
                }
            }
            matcher.appendTail(stringBuilder);
            // Each pattern works on the previous pattern's output.
            finalMessage = stringBuilder.toString();
        }

        return finalMessage;
    }

    private String maskKeywords(String message) {

        // The trie is rebuilt on every call from the provider's current keywords. ignoreOverlaps
        // keeps the emits from overlapping, so lastIndex never moves backward.
        Trie trie = Trie.builder()
                .addKeywords(keywordProvider.getKeywords())
                .ignoreOverlaps()
                .build();

        StringBuilder sanitizedText = new StringBuilder();
        int lastIndex = 0;

        for (Emit emit : trie.parseText(message)) {
            sanitizedText.append(message, lastIndex, emit.getStart())
                    .append(DYNAMIC_MASK);
            // Emit end index is inclusive
            lastIndex = emit.getEnd() + 1;
        }

        // For keyword "abc" in "xabcy", the emit is 1..3, giving "x", then the mask, then
        // lastIndex 4, and the tail is "y".
        sanitizedText.append(message, lastIndex, message.length());

        return sanitizedText.toString();
    }
}
