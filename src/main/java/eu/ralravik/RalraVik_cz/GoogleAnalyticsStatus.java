/*
 * Chooses the analytics tracker. A state forced through forceActualState wins, and otherwise the
 * state named by the GOOGLE_ANALYTICS_STATE config value decides.
 */
package eu.ralravik.RalraVik_cz;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.sharedlib.parser.IdentAble;
import eu.ralravik.sharedlib.parser.ParsedKeyByIdent;

public class GoogleAnalyticsStatus {

    /**
     * Null means no override, so forcing null returns to the config-driven choice.
     */
    private static State actualState =  null;


    public static void forceActualState(State actualState) {
        GoogleAnalyticsStatus.actualState = actualState;
    }

    public static AnalyticsTracker getActualTracker(){
        return actualState != null ? actualState.getAnalyticsTracker() :
                State.getByStateValue(Config.get(Keys.GOOGLE_ANALYTICS_STATE)).getAnalyticsTracker();
    }

    public static enum State implements IdentAble<String> {
        /**
         * Each constant holds one tracker for the whole process, so state such as the tracker
         * created in trackAppStart persists across getActualTracker calls.
         */
        OFF("off", new AnalyticsTrackerDisabled()),
        ALL("all", new AnalyticsTrackerGaAll()),
        START("start", new AnalyticsTrackerGaStart());

        private final String stateValue;
        private AnalyticsTracker analyticsTracker;

        private static ParsedKeyByIdent<String, State> keysByIdent = new ParsedKeyByIdent<String, State>(State.values(), START);

        @Override
        public String getIdent() {
            return stateValue;
        }


        State(String v, AnalyticsTracker analyticsTracker) {
            this.stateValue = v;
            this.analyticsTracker = analyticsTracker;
        }

        public AnalyticsTracker getAnalyticsTracker() {
            return analyticsTracker;
        }

        public static State getByStateValue(String value) {
            // Lowercases before the lookup, so "ALL" or "All" match the "all" ident, and a null
            // value is passed on unchanged.
            String lowerCase = value != null ? value.toLowerCase() : value;
            return keysByIdent.getKey(lowerCase);
        }
    }

}
