/*
 * Maps social providers and action types between enum constants, fixed integer codes and string
 * names. Each constant stores its code. fromInt turns a code back into a provider. getEnum turns a
 * name back into a constant by matching it case-insensitively against toString, so the strings
 * toString returns are exactly what getEnum accepts.
 */
package com.dralatec.highway;

public class Social {

    /**
     * Codes run 0 to 13 in declaration order; fromInt and toString each list every constant, so
     * adding a provider means extending both switches.
     */
    public static enum Provider {
        FACEBOOK(0),
        FOURSQUARE(1),
        GOOGLE(2),
        LINKEDIN(3),
        MYSPACE(4),
        TWITTER(5),
        YAHOO(6),
        SALESFORCE(7),
        YAMMER(8),
        RUNKEEPER(9),
        INSTAGRAM(10),
        FLICKR(11),
        TANGO(12),
        GAME_CENTER(13);

        private final int value;

        private Provider(int value) {
            this.value = value;
        }

        /**
         * Returns null rather than throwing for any code outside 0..13, e.g. fromInt(14) or
         * fromInt(-1), so callers must check the result.
         */
        public static Provider fromInt(int value) {
            switch (value) {
                case 0:
                    return FACEBOOK;
                case 1:
                    return FOURSQUARE;
                case 2:
                    return GOOGLE;
                case 3:
                    return LINKEDIN;
                case 4:
                    return MYSPACE;
                case 5:
                    return TWITTER;
                case 6:
                    return YAHOO;
                case 7:
                    return SALESFORCE;
                case 8:
                    return YAMMER;
                case 9:
                    return RUNKEEPER;
                case 10:
                    return INSTAGRAM;
                case 11:
                    return FLICKR;
                case 12:
                    return TANGO;
                case 13:
                    return GAME_CENTER;
                default:
                    return null;
            }
        }

        /**
         * Matching uses toString, not the constant name, so "GameCenter" finds GAME_CENTER but
         * "GAME_CENTER" does not; a null or unknown string walks all values and throws
         * IllegalArgumentException with no message.
         */
        public static Provider getEnum(String providerStr)
                throws IllegalArgumentException {
            for (Provider value : Provider.values()) {
                if (value.toString().equalsIgnoreCase(providerStr)) {
                    return value;
                }
            }

            throw new IllegalArgumentException();
        }

        public int getValue() {
            return this.value;
        }

        /**
         * These names are the values getEnum matches against, so changing one changes which input
         * strings are accepted.
         */
        @Override
        public String toString() {
            switch (this) {
                case FACEBOOK:
                    return "facebook";
                case FOURSQUARE:
                    return "foursquare";
                case GOOGLE:
                    return "google";
                case LINKEDIN:
                    return "linkedin";
                case MYSPACE:
                    return "myspace";
                case TWITTER:
                    return "twitter";
                case YAHOO:
                    return "yahoo";
                case SALESFORCE:
                    return "salesforce";
                case YAMMER:
                    return "yammer";
                case RUNKEEPER:
                    return "runkeeper";
                case INSTAGRAM:
                    return "instagram";
                case FLICKR:
                    return "flickr";
                case TANGO:
                    return "tango";
                case GAME_CENTER:
                    return "gameCenter";
            }

            throw new IllegalArgumentException();
        }
    }

    /**
     * Codes 0 to 5 follow declaration order; unlike Provider, there is no lookup from an integer
     * code back to a constant.
     */
    public static enum ActionType {
        UPDATE_STATUS(0),
        UPDATE_STORY(1),
        UPLOAD_IMAGE(2),
        GET_CONTACTS(3),
        GET_FEED(4),
        INVITE(5);

        private final int value;

        private ActionType(int value) {
            this.value = value;
        }

        /**
         * toString returns the constant name here, so "upload_image" and "UPLOAD_IMAGE" both give
         * UPLOAD_IMAGE; null or unknown input throws IllegalArgumentException.
         */
        public static ActionType getEnum(String actionTypeStr)
                throws IllegalArgumentException {
            for (ActionType actionType : ActionType.values()) {
                if (actionType.toString().equalsIgnoreCase(actionTypeStr)) {
                    return actionType;
                }
            }

            throw new IllegalArgumentException();
        }

        public int getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            switch (this) {
                case UPDATE_STATUS:
                    return "UPDATE_STATUS";
                case UPDATE_STORY:
                    return "UPDATE_STORY";
                case UPLOAD_IMAGE:
                    return "UPLOAD_IMAGE";
                case GET_CONTACTS:
                    return "GET_CONTACTS";
                case GET_FEED:
                    return "GET_FEED";
                case INVITE:
                    return "INVITE";
            }

            throw new IllegalArgumentException();
        }
    }

}
