/*
 * Endpoint address constants gathered in one interface, so any class can read them as
 * ConfigUrl.NAME without an instance, since interface fields are implicitly public, static and
 * final. The first group is built by joining HOST with a path and query string, so a change to
 * HOST moves all of them at once. From FOURTH_INFO onward each string is written out in full and
 * does not use HOST.
 */
package com.velririx.sxm.tjy.config;

public interface ConfigUrl {

    String HOST = "https://www.01iv.com";

    String SIN_HISTORY = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryblhistory?type=1";

    String SIN_MISS = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerymissinghistory?type=2&count=1";

    String BIG_HISTORY = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryblhistory?type=1";

    String BIG_MISS = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerymissinghistory?type=1&count=1";

    String HOME = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerybettingreference?dateType=1";

    String SECOND = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistoryLuckyList?date=2018-05-22&start=0&count=1000";

    String THIRD = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistorytwoline?count=30";

    String FOURTH = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhotcoldhistory";

    String NUM_COUNT = HOST + "/cqsscweb/luck/THistoryLuck/cqsscquerynumslaw?count=30";

    String MISS_COUNT = HOST + "/cqsscweb/luck/THistoryLuck/cqsscqueryhistoryyilou?date=2018-05-22";

    String FOURTH_INFO = "www.01iv.com/cqsscweb/luck/THistoryLuck/cqsscquerynumslaw?count=30";

    /**
     * These entries share a base of their own that is repeated inside each string, so a change of
     * that base must be made in every one of them.
     */
    String HISTORY_INFO = "https://mo.1394x.com/pk10/History?timestamp=0&version=3000";

    String LOST_INFO = "https://mo.1394x.com/pk10/NumberPlaceOmit?version=3000";

    String TOTAL_INFO = "https://mo.1394x.com/pk10/GuanYaHeOmit?type=1&version=3000";

    String TOTAL_INFO2 = "https://mo.1394x.com/pk10/GuanYaHeOmit?type=2&version=3000";

    String HOT_INFO = "https://mo.1394x.com/pk10/HotColdNumber";

    String TWO_INFO = "https://mo.1394x.com/pk10/TwoFaceAnalysisStat?version=3000";

    String HOME_INFO = "https://mo.1394x.com/pk10/BetGame?version=3000";

    String TODAY_INFO = "https://mo.1394x.com/pk10/TodayNumberStat?version=3000";

}
