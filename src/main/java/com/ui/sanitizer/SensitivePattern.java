package com.ui.sanitizer;

import java.util.regex.Pattern;

public enum SensitivePattern {

    EMAIL("[A-Za-z0-9._+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+"),
    // 16 digits in groups of four, optionally split by one space or dash
    CREDIT_CARD("\\b\\d{4}([ -]?\\d{4}){3}\\b");

    private final Pattern pattern;

    SensitivePattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public Pattern getPattern() {
        return pattern;
    }
}
