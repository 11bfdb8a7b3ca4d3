package com.dralatec.DralatecAppM;

public final class R {
    private R() {}
}
