package com.google.accompanist.testharness;

public final class R {

    private R() {
    }
}
