/*
 * Pins the exact key strings DataKeysTool builds from a fixed envelope: football, today, simplex,
 * page 7, end time 1234. It checks them against the keys built from plain enum arguments, so both
 * builders agree segment by segment. The league and play-type cases show how region letters and
 * play-type words turn into codes, with INVALID, XX or ?? when nothing matches.
 */
package so.dw.sportbox.cache.tools;

import static org.junit.Assert.assertEquals;
import static so.dw.sportbox.cache.model.hg.enums.DataRegionTypeEnum.TODAY_SIMPLEX;
import static so.dw.sportbox.cache.model.hg.enums.SportRegionEnum.TODAY;
import static so.dw.sportbox.model.common.enums.SportGameEnum.FOOTBALL;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.soul.commons.exception.SystemException;

import so.dw.sportbox.cache.model.hg.data.DataEnvelope;
import so.dw.sportbox.cache.model.hg.data.param.TimeEnvelope;

public class DataKeysToolTest {

    /**
     * The run day as yyMMdd, which the one-argument getLeagueCacheKey and LEAGUE_CACHE_KEY append
     * as their last segment.
     */
    private static final String TODAY_YYMMDD = new SimpleDateFormat("yyMMdd").format(new Date());

    private static DataEnvelope<?> envelope() {
        DataEnvelope<?> envelope = new DataEnvelope<>();
        envelope.setSportGameEnum(FOOTBALL);
        envelope.setSportRegionEnum(TODAY);
        envelope.setDataRegionTypeEnum(TODAY_SIMPLEX);
        envelope.setPage(7);
        TimeEnvelope time = new TimeEnvelope();
        time.setEndCollectTime(1234L);
        envelope.setTimeEnvelope(time);
        return envelope;
    }

    @Test
    public void headerKeys() {
        assertEquals("H:HG:POINT", DataKeysTool.getHeaderKeyPoint());
        // The pointer value "H:<slot>:<time>" starts with the header key "H:<slot>", which lets
        // CentraCacheToolTest read the header map from the pointer's first three characters.
        assertEquals("H:1:20", DataKeysTool.getHeaderKeyPointValue("1", "20"));
        assertEquals("H:2", DataKeysTool.getHeaderKey("2"));
    }

    @Test
    public void dateAndLeaguePatternsAgreeForEnvelopeAndEnums() {
        assertEquals("DT:FT:TODAY:TS", DataKeysTool.getKeyPatternByDate(FOOTBALL, TODAY, TODAY_SIMPLEX));
        // The date form adds the date as a fifth segment after the three-segment pattern.
        assertEquals("DT:FT:TODAY:TS:20261218", DataKeysTool.getKeyPatternByDate(FOOTBALL, TODAY, TODAY_SIMPLEX, "20261218"));
        assertEquals(DataKeysTool.getKeyPatternByDate(FOOTBALL, TODAY, TODAY_SIMPLEX), DataKeysTool.getDatesKeyPattern(envelope()));
        assertEquals("LP:FT:TODAY:TS", DataKeysTool.getLeagueKeyPattern(envelope()));
        assertEquals(DataKeysTool.getLeagueKeyPattern(FOOTBALL, TODAY, TODAY_SIMPLEX), DataKeysTool.getLeagueKeyPattern(envelope()));
    }

    @Test(expected = SystemException.class)
    public void dateOtherThanEightDigitsIsRejected() {
        // Nine characters with dashes, so not eight digits.
        DataKeysTool.getKeyPatternByDate(FOOTBALL, TODAY, TODAY_SIMPLEX, "2026-12-1");
    }

    @Test
    public void pageAndOddsKeys() {
        // The page pattern has three segments; the odds pattern adds the page padded to "07", and
        // the odds key adds the end time 1234.
        assertEquals("FT:TODAY:TS", DataKeysTool.generatePageKeyPattern(envelope()));
        assertEquals("FT:TODAY:TS:07", DataKeysTool.generateOddsKeyPattern(envelope()));
        assertEquals("FT:TODAY:TS:07:1234", DataKeysTool.generateOddsKey(envelope()));
    }

    @Test
    public void leagueAndMatchCacheKeys() {
        // Each argument becomes one segment under "L:", in argument order and unchanged.
        assertEquals("L:FT:TODAY:TS:20261218:1300:L9",
                DataKeysTool.getLeagueCacheKey("FT", TODAY, TODAY_SIMPLEX, "20261218", "1300", "L9"));
        // The one-argument form puts "LEAGUE:" before the name and today's yyMMdd after it.
        assertEquals("LEAGUE:k:" + TODAY_YYMMDD, DataKeysTool.getLeagueCacheKey("k"));
        assertEquals("M:FT:TODAY:TS:mix:1300:L9:M1",
                DataKeysTool.generateMatchCacheKey("FT", TODAY, TODAY_SIMPLEX, "mix", "1300", "L9", "M1"));
    }

    @Test
    public void leagueCacheKeyFallsBackToInvalidCodes() {
        // F with hta resolves to MORNING and MF, and r with mix finds no LIVE play type, so it
        // gets XX; an unknown region letter x gives INVALID and XX.
        assertEquals("LEAGUE:BK:MORNING:MF:" + TODAY_YYMMDD, DataKeysTool.LEAGUE_CACHE_KEY("BK", "F", "hta"));
        assertEquals("LEAGUE:FT:LIVE:XX:" + TODAY_YYMMDD, DataKeysTool.LEAGUE_CACHE_KEY("FT", "r", "mix"));
        assertEquals("LEAGUE:FT:INVALID:XX:" + TODAY_YYMMDD, DataKeysTool.LEAGUE_CACHE_KEY("FT", "x", "single"));
    }

    @Test
    public void leaguePlayTypePattern() {
        // Region and play type become a pattern ending in ":*"; an unmatched play type becomes
        // "??", so any two-character code matches.
        assertEquals("L:FT:LIVE:RS:*", DataKeysTool.LEAGUE_CACHE_KEY_PLAYTYPE("FT", "r", "hta"));
        assertEquals("L:FT:TODAY:TP:*", DataKeysTool.LEAGUE_CACHE_KEY_PLAYTYPE("FT", "t", "correct"));
        assertEquals("L:BK:MORNING:MT:*", DataKeysTool.LEAGUE_CACHE_KEY_PLAYTYPE("BK", "f", "goals"));
        assertEquals("L:FT:TODAY:??:*", DataKeysTool.LEAGUE_CACHE_KEY_PLAYTYPE("FT", "t", "other"));
    }

    @Test
    public void ballCacheKeys() {
        // BALL_ forms take the sport enum, FT_ forms fix FT and LM_ gives BK. The page pattern
        // "??:*" matches any two-character page and what follows it, and a page such as 3 is
        // padded to "03" while 12 is kept.
        assertEquals(DataKeysTool.FT_CACHE_KEY_PAGE(TODAY, TODAY_SIMPLEX), DataKeysTool.BALL_CACHE_KEY_PAGE(FOOTBALL, TODAY, TODAY_SIMPLEX));
        assertEquals("FT:TODAY:TS:03", DataKeysTool.BALL_CACHE_KEY(FOOTBALL, TODAY, TODAY_SIMPLEX, "3"));
        assertEquals("FT:TODAY:TS:??:*", DataKeysTool.FT_CACHE_KEY_PAGE(TODAY, TODAY_SIMPLEX));
        assertEquals("FT:TODAY:TS:12", DataKeysTool.FT_CACHE_KEY(TODAY, TODAY_SIMPLEX, "12"));
        assertEquals("BK:TODAY:TS:03", DataKeysTool.LM_CACHE_KEY(TODAY, TODAY_SIMPLEX, "3"));
    }
}
