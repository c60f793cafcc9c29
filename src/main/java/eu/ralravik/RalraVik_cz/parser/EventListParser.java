package eu.ralravik.RalraVik_cz.parser;

import eu.ralravik.RalraVik_cz.data.EventEntity;
import eu.ralravik.RalraVik_cz.data.LeagueEntity;
import eu.ralravik.RalraVik_cz.data.event.list.EventListEntity;
import eu.ralravik.RalraVik_cz.data.event.list.EventsPlan;
import eu.ralravik.RalraVik_cz.net.updater.EventHeap;
import eu.ralravik.javalib.parser.SimpleParser;

/**
 * Parses an event list feed into the event heap. Rows of the feed:
 * <ul>
 * <li>list row: PC÷page count, PL÷start of the last event before, PN÷start of the next event
 * after (UTC seconds, for a list with no events);</li>
 * <li>league row: LI÷league id, LN÷name, LC÷country, LS÷sport id, LT÷1 for a popular league; the
 * events after it belong to it;</li>
 * <li>event row: EI÷event id, ES÷start, EE÷end (UTC seconds), ET÷stage type, EH÷home name,
 * EA÷away name;</li>
 * <li>sign row A1÷sign, the end of the feed.</li>
 * </ul>
 * The page count and plan go to the list entity, the ids of the feed's events to the model.
 */
public class EventListParser {

    private static final String SIGN_ROW = "A1\u00f7";

    private final EventListEntity listEntity;
    private final EventHeap eventHeap;
    private final EventHeap.FeedModel model = new EventHeap.FeedModel();

    private LeagueEntity league;
    private EventEntity event;
    /**
     * These two and hasPlan are set by the list row; a plan is stored only when PL or PN came, and
     * a half that did not come stays 0.
     */
    private int lastEventTime;
    private int nextEventTime;
    private boolean hasPlan;

    EventListParser(EventListEntity listEntity, EventHeap eventHeap) {
        this.listEntity = listEntity;
        this.eventHeap = eventHeap;
    }

    public EventHeap.FeedModel getModel() {
        return model;
    }

    /**
     * Cuts the feed at its sign row.
     */
    public SimpleParser.FeedPartPreParser getFeedPartPreParser() {
        return new SimpleParser.FeedPartPreParser() {
            @Override
            public String preParse(String feed) {
                // A sign row counts only at the feed start or right after a row end, so "A1÷"
                // inside a value does not cut. A feed that starts with it becomes empty, a feed
                // without it is kept whole, and the cut also drops the row end before it.
                int sign = feed.startsWith(SIGN_ROW) ? 0 : feed.indexOf(SimpleParser.ROW_END + SIGN_ROW);
                return sign < 0 ? feed : feed.substring(0, sign);
            }
        };
    }

    public SimpleParser.SimpleParsable getSimpleParsable() {
        return new SimpleParser.SimpleParsable() {
            @Override
            public void parse(String key, String value) {
                switch (key) {
                    case "PC":
                        listEntity.setPageCount(toInt(value));
                        break;
                    case "PL":
                        lastEventTime = toInt(value);
                        hasPlan = true;
                        break;
                    case "PN":
                        nextEventTime = toInt(value);
                        hasPlan = true;
                        break;
                    case "LI":
                        // The league stays current until the next LI, so every event row takes the
                        // league of the last league row.
                        league = eventHeap.getLeague(value);
                        break;
                    case "LN":
                        league.setName(value);
                        break;
                    case "LC":
                        league.setCountryName(value);
                        break;
                    case "LS":
                        league.setSportId(toInt(value));
                        break;
                    case "LT":
                        // Only exactly "1" marks a popular league; any other value clears the
                        // mark.
                        league.setTop("1".equals(value));
                        break;
                    case "EI":
                        event = eventHeap.getEvent(value);
                        event.setLeague(league);
                        // The sport id is copied now, so LS must come before the league's events;
                        // a later LS does not reach events already read.
                        event.getModel().sportId = league.getSportId();
                        model.addEventId(value);
                        break;
                    case "ES":
                        event.getModel().startTime = toInt(value);
                        break;
                    case "EE":
                        event.getModel().endTime = toInt(value);
                        break;
                    case "ET":
                        event.getModel().stageType = toInt(value);
                        break;
                    case "EH":
                        event.setHomeName(value);
                        break;
                    case "EA":
                        event.setAwayName(value);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void endRow() {
                // Only the event is cleared, so event keys apply within the row of their EI while
                // the league carries on.
                event = null;
            }

            @Override
            public void endFeed() {
                if (hasPlan) {
                    listEntity.setEventsPlan(new EventsPlan(lastEventTime, nextEventTime));
                }
            }
        };
    }

    /**
     * Blank or non-numeric values and numbers outside the int range give 0; spaces are trimmed,
     * e.g. " 42 " gives 42.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
