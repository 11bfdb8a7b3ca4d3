package com.dralatec.DralatecAppS;

public final class R {
    private R() {}
}
