package com.dralatec.DralatecAppG;

public final class R {
    private R() {}
}
