/*
 * Checks composition, jamo removal, key mapping and table paging directly, without a screen; the
 * paging test reads the installed libhangul-data files, so its numbers depend on their contents.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DesktopKoreanTest
{
    /**
     * Feeds the jamo one at a time to appendKorean, starting from empty text, as a screen would
     * after each key.
     */
    private static String compose(String jamo, boolean onenext)
    {
        String text = "";
        for (char c : jamo.toCharArray())
        {
            text = DesktopKorean.appendKorean(text, c, onenext);
        }
        return text;
    }

    @Test
    public void composition()
    {
        // Each string traces one rule: a double final (닭), a double final split by a vowel (달가), a
        // single final moving on (가나), a compound vowel (괜), a tense consonant that cannot be a
        // final (다ㄸ), and onenext keeping every jamo apart.
        assertEquals("닭", compose("ㄷㅏㄹㄱ", false));
        assertEquals("달가", compose("ㄷㅏㄹㄱㅏ", false));
        assertEquals("가나", compose("ㄱㅏㄴㅏ", false));
        assertEquals("괜", compose("ㄱㅗㅐㄴ", false));
        assertEquals("다ㄸ", compose("ㄷㅏㄸ", false));
        assertEquals("ㄱㅏ", compose("ㄱㅏ", true));
    }

    @Test
    public void backRemovesLastJamo()
    {
        assertEquals('달', DesktopKorean.back('닭'));
        assertEquals('고', DesktopKorean.back('과'));
        assertEquals('ㅎ', DesktopKorean.back('하'));
        assertEquals(32, DesktopKorean.back('ㅎ'));
        assertEquals(32, DesktopKorean.back('a'));
    }

    @Test
    public void shiftGivesTenseConsonantsAndOtherKeysPassThrough()
    {
        // Raw LWJGL codes: 16 is KEY_Q, 25 is KEY_P and 21 is KEY_Y, all in the Q row, while 2 is
        // KEY_1, whose char passes through.
        assertEquals('ㅃ', DesktopKorean.toKorean(16, 'Q'));
        assertEquals('ㅖ', DesktopKorean.toKorean(25, 'P'));
        assertEquals('ㅛ', DesktopKorean.toKorean(21, 'Y'));
        assertEquals('1', DesktopKorean.toKorean(2, '1'));
    }

    @Test
    public void pagesOfLibhangulTables()
    {
        // 75 symbols of ㅁ: 9 pages, the last with 3.
        assertEquals(9, DesktopKorean.maxhanjanum('ㅁ'));
        // The last page holds 75 - 8 × 9 = 3 symbols, and page 9 is past the end.
        assertEquals(3, DesktopKorean.getspecial('ㅁ', 8).length);
        assertEquals(0, DesktopKorean.getspecial('ㅁ', 9).length);
        // maxhanjanum2 is the last page's index, not a count, so the page before it is full, the
        // last page is not empty and the page after it is empty.
        int last = DesktopKorean.maxhanjanum2('가');
        assertEquals(9, DesktopKorean.gethanjalist('가', last - 1).length);
        assertEquals(true, DesktopKorean.gethanjalist('가', last).length > 0);
        assertEquals(0, DesktopKorean.gethanjalist('가', last + 1).length);
        // ㅁ is a key only in the symbol table, so its hanja list is empty.
        assertEquals(0, DesktopKorean.gethanjalist('ㅁ', 0).length);
    }
}
