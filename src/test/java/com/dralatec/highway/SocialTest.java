/*
 * Checks the Provider and ActionType enums. Every provider must round-trip through its number and
 * its string form, and every action type through its lowercase string form. Unknown numbers give
 * null, while unknown or null names throw IllegalArgumentException.
 */
package com.dralatec.highway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SocialTest {

    @Test
    public void providersMapFromNumbersAndNames() {
        for (Social.Provider provider : Social.Provider.values()) {
            assertEquals(provider, Social.Provider.fromInt(provider.getValue()));
            assertEquals(provider, Social.Provider.getEnum(provider.toString()));
        }
        // GameCenter maps to GAME_CENTER, but the constant name is rejected below, so getEnum
        // matches the string form rather than the constant name.
        assertEquals(Social.Provider.GAME_CENTER, Social.Provider.getEnum("GameCenter"));
        // No provider has 14 or -1, and fromInt returns null for them rather than throwing.
        assertNull(Social.Provider.fromInt(14));
        assertNull(Social.Provider.fromInt(-1));
        assertThrowsIllegalArgument(new Runnable() {
            @Override
            public void run() {
                Social.Provider.getEnum("GAME_CENTER");
            }
        });
    }

    @Test
    public void actionTypesMapFromNames() {
        for (Social.ActionType actionType : Social.ActionType.values()) {
            assertEquals(actionType, Social.ActionType.getEnum(actionType.toString().toLowerCase()));
        }
        assertEquals(5, Social.ActionType.INVITE.getValue());
        assertThrowsIllegalArgument(new Runnable() {
            @Override
            public void run() {
                Social.ActionType.getEnum(null);
            }
        });
    }

    /**
     * Fails unless the runnable throws IllegalArgumentException; any other exception propagates
     * and fails the test as well.
     */
    private static void assertThrowsIllegalArgument(Runnable runnable) {
        try {
            runnable.run();
            fail("no IllegalArgumentException");
        } catch (IllegalArgumentException expected) {
        }
    }
}
