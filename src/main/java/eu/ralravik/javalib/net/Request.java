package eu.ralravik.javalib.net;

/**
 * A feed request as the updaters send it through the download service. Made with its Builder.
 */
public class Request {

    private final String url;
    private final boolean skipSignCheck;
    /**
     * Passed on as text; null unless the builder set it.
     */
    private final String priorityLevel;

    /**
     * Copies the builder's values, so later builder calls do not change a built request.
     */
    private Request(Builder builder) {
        this.url = builder.url;
        this.skipSignCheck = builder.skipSignCheck;
        this.priorityLevel = builder.priorityLevel;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSkipSignCheck() {
        return skipSignCheck;
    }

    public String getPriorityLevel() {
        return priorityLevel;
    }

    public static class Builder {
        private final String url;
        /**
         * Defaults: the sign check is on and the priority level is null.
         */
        private boolean skipSignCheck;
        private String priorityLevel;

        public Builder(String url) {
            this.url = url;
        }

        /**
         * The response then counts without the sign marker at its end.
         */
        public Builder setSkipSignCheck(boolean skipSignCheck) {
            this.skipSignCheck = skipSignCheck;
            return this;
        }

        public Builder setPriorityLevel(String priorityLevel) {
            this.priorityLevel = priorityLevel;
            return this;
        }

        /**
         * Each call makes a new request from the current values, so one builder can build several.
         */
        public Request build() {
            return new Request(this);
        }
    }
}
