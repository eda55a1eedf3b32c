/*
 * Checks, sport by sport, the order in which setFormatResult joins a result's score fields with
 * hyphens into getFormatResult. Each test sets the full-time pair through the shared full helper
 * and then the sport's own fields. It then calls setFormatResult and reads the joined string.
 * Fields left unset show up as the text null instead of being skipped.
 */
package so.dw.sportbox.cache.model.hg.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import so.dw.sportbox.cache.model.hg.data.baseball.BaseballResult;
import so.dw.sportbox.cache.model.hg.data.basketball.BasketballResult;
import so.dw.sportbox.cache.model.hg.data.football.FootballResult;
import so.dw.sportbox.cache.model.hg.data.other.OtherResult;
import so.dw.sportbox.cache.model.hg.data.tennisball.TennisballResult;
import so.dw.sportbox.cache.model.hg.data.volleyball.VolleyballResult;

public class ResultFormatTest {

    /**
     * Generic over BaseResultEnvelope, so one helper sets full_h and full_c on any sport's result
     * and returns the same typed object for further setters.
     */
    private static <R extends BaseResultEnvelope> R full(R result, String home, String away) {
        result.setFull_h(home);
        result.setFull_c(away);
        return result;
    }

    @Test
    public void footballAndOtherJoinFirstHalfThenFull() {
        FootballResult football = full(new FootballResult(), "2", "1");
        football.setHr_h("1");
        football.setHr_c("0");
        football.setFormatResult();
        assertEquals("1-0-2-1", football.getFormatResult());
        // A null away score is joined as the word null, so the string still has four parts.
        OtherResult other = full(new OtherResult(), "2", null);
        other.setHr_h("0");
        other.setHr_c("1");
        other.setFormatResult();
        assertEquals("0-1-2-null", other.getFormatResult());
    }

    @Test
    public void baseballJoinsFirstHalfFullThenExtra() {
        // Baseball order is first half, then full time, then extra time, each home before away.
        BaseballResult baseball = full(new BaseballResult(), "5", "4");
        baseball.setHr_h("2");
        baseball.setHr_c("1");
        baseball.setExtra_time_h("6");
        baseball.setExtra_time_c("4");
        baseball.setFormatResult();
        assertEquals("2-1-5-4-6-4", baseball.getFormatResult());
    }

    @Test
    public void basketballJoinsHalvesFullQuartersThenExtra() {
        // Expected order is first half, second half, full time, the four quarters, then extra
        // time, each pair home before away.
        BasketballResult b = full(new BasketballResult(), "102", "95");
        b.setHr1_h("50");
        b.setHr1_c("48");
        b.setHr2_h("52");
        b.setHr2_c("47");
        b.setQuarter1_h("25");
        b.setQuarter1_c("24");
        b.setQuarter2_h("25");
        b.setQuarter2_c("24");
        b.setQuarter3_h("26");
        b.setQuarter3_c("23");
        b.setQuarter4_h("26");
        b.setQuarter4_c("24");
        b.setExtra_time_h("0");
        b.setExtra_time_c("0");
        b.setFormatResult();
        assertEquals("50-48-52-47-102-95-25-24-25-24-26-23-26-24-0-0", b.getFormatResult());
    }

    @Test
    public void tennisJoinsFullSetsSetsWonThenGames() {
        // Tennis puts full time first, then the five quarter pairs, then the numberWin pair and
        // the score pair.
        TennisballResult t = full(new TennisballResult(), "2", "1");
        t.setQuarter1_h("6");
        t.setQuarter1_c("4");
        t.setQuarter2_h("3");
        t.setQuarter2_c("6");
        t.setQuarter3_h("6");
        t.setQuarter3_c("2");
        t.setQuarter4_h("0");
        t.setQuarter4_c("0");
        t.setQuarter5_h("0");
        t.setQuarter5_c("0");
        t.setNumberWin_h("2");
        t.setNumberWin_c("1");
        t.setScore_h("15");
        t.setScore_c("12");
        t.setFormatResult();
        assertEquals("2-1-6-4-3-6-6-2-0-0-0-0-2-1-15-12", t.getFormatResult());
    }

    @Test
    public void volleyballJoinsFullThenSetsHomeFirst() {
        VolleyballResult v = full(new VolleyballResult(), "3", "1");
        v.setQuarter1_h("25");
        v.setQuarter1_c("20");
        v.setQuarter2_h("23");
        v.setQuarter2_c("25");
        v.setQuarter3_h("25");
        v.setQuarter3_c("18");
        v.setQuarter4_h("25");
        v.setQuarter4_c("22");
        v.setScore_h("97");
        v.setScore_c("86");
        v.setFormatResult();
        // After the four set pairs come six null fields this test never sets, then 3-1 twice, then
        // the 97-86 score pair.
        assertEquals("3-1-25-20-23-25-25-18-25-22-null-null-null-null-null-null-3-1-3-1-97-86", v.getFormatResult());
    }
}
