/*
 * Turns 2-beolsik key presses into Hangul compatibility jamo and builds them into precomposed
 * syllables with Unicode's arithmetic, where a syllable is 가 + (initial × 21 + medial) × 28 +
 * final. toKorean gives the jamo of a key, appendKorean merges that jamo into the text's last
 * character, and back takes one jamo off again, so typing and Backspace both work one jamo at a
 * time. The hanja and symbol tables are read when the class is first used, into maps that the page
 * and count methods cut into pages of nine.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.input.Keyboard;

/**
 * The Korean input engine of both screens: 2-beolsik jamo, syllable composition, and the hanja and
 * symbol tables of libhangul-data.
 */
public class DesktopKorean
{
    /** The chat screen's Korean mode, shared by every chat screen. */
    public static boolean kor;

    /** Where libhangul-data keeps hanja.txt and mssymbol.txt. */
    private static final String TABLES = "/usr/share/libhangul/hanja";

    /** The initial consonants in syllable order. */
    private static final String INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
    /** The final consonants in syllable order; index 0 is no final. */
    private static final String FINALS = " ㄱㄲㄳㄴㄵㄶㄷㄹㄺㄻㄼㄽㄾㄿㅀㅁㅂㅄㅅㅆㅇㅈㅊㅋㅌㅍㅎ";
    /** Each double final followed by its two parts. */
    private static final String DOUBLE_FINALS = "ㄳㄱㅅㄵㄴㅈㄶㄴㅎㄺㄹㄱㄻㄹㅁㄼㄹㅂㄽㄹㅅㄾㄹㅌㄿㄹㅍㅀㄹㅎㅄㅂㅅ";
    /** Each compound vowel followed by its two parts. */
    private static final String COMPOUND_VOWELS = "ㅘㅗㅏㅙㅗㅐㅚㅗㅣㅝㅜㅓㅞㅜㅔㅟㅜㅣㅢㅡㅣ";
    /**
     * Compatibility jamo ㅏ to ㅣ run in the same order as the 21 syllable medials, so a vowel's
     * medial index is jamo - FIRST_VOWEL, and the range ㅏ..ㅣ decides what counts as a vowel.
     */
    private static final char FIRST_VOWEL = 'ㅏ';
    /**
     * Offset 0 of the syllable block: with 588 = 21 × 28 syllables per initial and 28 per medial,
     * offset / 588 is the initial, offset / 28 % 21 the medial and offset % 28 the final.
     */
    private static final char FIRST_SYLLABLE = '가';

    /** Each reading's hanja and each jamo's symbols, in the files' order. */
    private static Map<Character, String> hanja;
    private static Map<Character, String> special;

    /**
     * A table file that cannot be read throws out of this initializer, so the class fails to
     * initialize and none of its methods can be used, toKorean included.
     */
    static
    {
        gethanja();
    }

    /**
     * The jamo of a letter key on the 2-beolsik layout; Shift, seen as an upper-case c, gives the
     * tense consonants and ㅒ ㅖ. Any other key gives c itself.
     */
    public static char toKorean(int keyCode, char c)
    {
        // LWJGL numbers each letter row's keys in one run (Q to P, A to L, Z to M), so keyCode
        // minus the row's first key indexes that row's string; for example, KEY_R is KEY_Q + 3 and
        // gives ㄱ, or ㄲ with Shift. Only this row has a Shift string, so Shift on the other two
        // rows gives the plain jamo.
        if (keyCode >= Keyboard.KEY_Q && keyCode <= Keyboard.KEY_P)
        {
            return (Character.isUpperCase(c) ? "ㅃㅉㄸㄲㅆㅛㅕㅑㅒㅖ" : "ㅂㅈㄷㄱㅅㅛㅕㅑㅐㅔ").charAt(keyCode - Keyboard.KEY_Q);
        }
        if (keyCode >= Keyboard.KEY_A && keyCode <= Keyboard.KEY_L)
        {
            return "ㅁㄴㅇㄹㅎㅗㅓㅏㅣ".charAt(keyCode - Keyboard.KEY_A);
        }
        if (keyCode >= Keyboard.KEY_Z && keyCode <= Keyboard.KEY_M)
        {
            return "ㅋㅌㅊㅍㅠㅜㅡ".charAt(keyCode - Keyboard.KEY_Z);
        }
        return c;
    }

    /**
     * Text with jamo added, composed with its last character by the 2-beolsik rules. Anything
     * that does not compose is appended as it is, and so is every jamo when onenext is true.
     */
    public static String appendKorean(String text, char jamo, boolean onenext)
    {
        // onenext forces a fresh character, and an empty text has nothing to compose with.
        if (onenext || text.length() == 0)
        {
            return text + jamo;
        }
        String head = text.substring(0, text.length() - 1);
        char last = text.charAt(text.length() - 1);
        boolean vowel = jamo >= FIRST_VOWEL && jamo <= 'ㅣ';
        // A character that is not a complete syllable can take only a vowel, and only when it is a
        // bare initial: ㄱ then ㅏ becomes 가, while a double final such as ㄳ is not in INITIALS and
        // stays apart.
        if (getKoreankey(last) == 0)
        {
            if (vowel && INITIALS.indexOf(last) >= 0)
            {
                return head + syllable(INITIALS.indexOf(last), jamo, 0);
            }
            return text + jamo;
        }
        // Example 닭, offset 1773: initial 1773 / 588 = 3 (ㄷ), medial 1773 / 28 % 21 = 0 (ㅏ), final
        // 1773 % 28 = 9 (ㄺ).
        int initial = (last - FIRST_SYLLABLE) / 588;
        char medial = (char)(FIRST_VOWEL + (last - FIRST_SYLLABLE) / 28 % 21);
        int fin = (last - FIRST_SYLLABLE) % 28;
        // An open syllable takes a consonant as its final by adding the consonant's FINALS index,
        // so 다 + ㄹ = 다 + 8 = 달. The test is > 0 because index 0 is the space placeholder, so a
        // typed space never becomes a final. Tense ㄸ ㅃ ㅉ are not finals and give -1, so they fall
        // through and are appended, as in 다ㄸ.
        if (fin == 0 && !vowel && FINALS.indexOf(jamo) > 0)
        {
            return head + (char)(last + FINALS.indexOf(jamo));
        }
        // Only an open syllable merges vowels, as in 고 + ㅐ = 괘; after a final, a vowel takes that
        // final away instead (see below).
        if (fin == 0 && vowel && compose(COMPOUND_VOWELS, medial, jamo) != 0)
        {
            return head + syllable(initial, compose(COMPOUND_VOWELS, medial, jamo), 0);
        }
        // A final and a consonant that together make a double final are swapped for it: 달 + ㄱ is 달
        // - 8 + 9 = 닭.
        if (fin > 0 && !vowel && compose(DOUBLE_FINALS, FINALS.charAt(fin), jamo) != 0)
        {
            return head + (char)(last - fin + FINALS.indexOf(compose(DOUBLE_FINALS, FINALS.charAt(fin), jamo)));
        }
        if (fin > 0 && vowel)
        {
            // The final, or a double final's second part, starts the next syllable; back(last)
            // is what stays.
            int split = compound(DOUBLE_FINALS, FINALS.charAt(fin));
            // Every single final and every double final's second part is also in INITIALS, so the
            // indexOf on the next line never gives -1; 닭 + ㅏ moves ㄱ and gives 달가, and 간 + ㅏ gives
            // 가나.
            char moved = split >= 0 ? DOUBLE_FINALS.charAt(split + 2) : FINALS.charAt(fin);
            return head + back(last) + syllable(INITIALS.indexOf(moved), jamo, 0);
        }
        // What is left: a final with a consonant that does not double, a vowel that does not
        // combine, or a character that is not a jamo; for example, 간 + ㄷ becomes 간ㄷ.
        return text + jamo;
    }

    /**
     * What is left of c when its last jamo is removed; 32 when nothing is left.
     */
    public static char back(char c)
    {
        // A bare jamo such as ㅎ, or any character that is not Hangul, has no jamo to take off one
        // at a time, so it counts as nothing left.
        if (getKoreankey(c) == 0)
        {
            return 32;
        }
        int initial = (c - FIRST_SYLLABLE) / 588;
        char medial = (char)(FIRST_VOWEL + (c - FIRST_SYLLABLE) / 28 % 21);
        int fin = (c - FIRST_SYLLABLE) % 28;
        // The final goes first: a double final keeps its first part (닭 - 9 + 8 = 달), and a single
        // final drops to 0.
        if (fin > 0)
        {
            int split = compound(DOUBLE_FINALS, FINALS.charAt(fin));
            return (char)(c - fin + (split >= 0 ? FINALS.indexOf(DOUBLE_FINALS.charAt(split + 1)) : 0));
        }
        // Without a final, a compound vowel keeps its first part (과 gives 고), and a plain vowel
        // leaves the bare initial (하 gives ㅎ).
        int split = compound(COMPOUND_VOWELS, medial);
        if (split >= 0)
        {
            return syllable(initial, COMPOUND_VOWELS.charAt(split + 1), 0);
        }
        return INITIALS.charAt(initial);
    }

    /**
     * Non-zero for a complete Hangul syllable, 0 for anything else.
     */
    public static int getKoreankey(char c)
    {
        // U+AC00 to U+D7A3 is the whole block of 11172 precomposed syllables; the result is an
        // int, and appendKorean and back compare it with 0.
        return c >= FIRST_SYLLABLE && c <= '힣' ? 1 : 0;
    }

    /**
     * Loads the hanja table and the symbol table anew.
     */
    public static void gethanja()
    {
        // Both maps are replaced, not merged; if the second file fails, hanja already holds the
        // new table while special keeps the old one.
        hanja = load("hanja.txt");
        special = load("mssymbol.txt");
    }

    /**
     * Up to nine hanja of reading c on the given 0-based page; a reading with none, or a page past
     * the end, gives an empty array.
     */
    public static char[] gethanjalist(char c, int page)
    {
        return page(hanja, c, page);
    }

    /**
     * The index of c's last hanja page.
     */
    public static int maxhanjanum2(char c)
    {
        // (n - 1) / 9 is an index, unlike maxhanjanum, which counts pages: 20 hanja give 2, and a
        // reading with none gives (0 - 1) / 9 = 0 because Java division truncates toward zero.
        return (hanja.getOrDefault(c, "").length() - 1) / 9;
    }

    public static boolean inspecial(char c)
    {
        return special.containsKey(c);
    }

    /**
     * Same paging as gethanjalist, over the symbol table: 75 symbols fill pages 0 to 7 with nine
     * each, and page 8 with three.
     */
    public static char[] getspecial(char c, int page)
    {
        return page(special, c, page);
    }

    /**
     * The number of c's symbol pages.
     */
    public static int maxhanjanum(char c)
    {
        // Rounds up: 75 symbols give 83 / 9 = 9 pages, and none give 0.
        return (special.getOrDefault(c, "").length() + 8) / 9;
    }

    private static char syllable(int initial, char medial, int fin)
    {
        // Example: syllable(3, 'ㅏ', 0) = 가 + 63 × 28 = 다. Callers pass an initial 0..18, a medial
        // ㅏ..ㅣ and a final 0..27; other values land outside the syllable block.
        return (char)(FIRST_SYLLABLE + (initial * 21 + medial - FIRST_VOWEL) * 28 + fin);
    }

    /**
     * The compound of parts a and b in a table of compounds and their parts, or 0.
     */
    private static char compose(String table, char a, char b)
    {
        // Walks the table in steps of three (compound, first part, second part); the parts must
        // come in order, so ㅗ then ㅏ gives ㅘ but ㅏ then ㅗ gives 0.
        for (int i = 0; i < table.length(); i += 3)
        {
            if (table.charAt(i + 1) == a && table.charAt(i + 2) == b)
            {
                return table.charAt(i);
            }
        }
        return 0;
    }

    /**
     * The index of c in a table of compounds and their parts when c is a compound, or -1.
     */
    private static int compound(String table, char c)
    {
        // A missing c gives -1 % 3 = -1 and fails the test as well. The test holds because no
        // part's first occurrence in DOUBLE_FINALS or COMPOUND_VOWELS falls on a multiple of three
        // (ㄹ first appears at 10, ㅗ at 1); any reordering of the tables must keep that.
        int i = table.indexOf(c);
        return i % 3 == 0 ? i : -1;
    }

    private static char[] page(Map<Character, String> table, char c, int page)
    {
        String all = table.getOrDefault(c, "");
        // Clamping from to the length makes a page past the end give an empty array instead of
        // throwing: with 75 entries, page 8 is 72..75 and page 9 is empty.
        int from = Math.min(page * 9, all.length());
        return all.substring(from, Math.min(from + 9, all.length())).toCharArray();
    }

    /**
     * Reads lines "key:value:..." whose key and value are one character each, in order; lines
     * starting with # are comments.
     */
    private static Map<Character, String> load(String name)
    {
        Map<Character, String> table = new HashMap<Character, String>();
        try (BufferedReader reader = Files.newBufferedReader(Paths.get(TABLES, name), StandardCharsets.UTF_8))
        {
            for (String line = reader.readLine(); line != null; line = reader.readLine())
            {
                // Keys or values longer than one char, including characters outside the BMP that
                // take two chars, miss the colon positions and are skipped without notice.
                if (line.length() > 3 && line.charAt(0) != '#' && line.charAt(1) == ':' && line.charAt(3) == ':')
                {
                    // merge concatenates, so a key repeated on several lines builds one string in
                    // file order: a 한 line with 韓 and then one with 漢 give "韓漢".
                    table.merge(line.charAt(0), line.substring(2, 3), String::concat);
                }
            }
        }
        catch (IOException e)
        {
            // A missing file or malformed UTF-8 surfaces as an unchecked exception, which, raised
            // from the static initializer, stops the class from initializing.
            throw new UncheckedIOException(e);
        }
        return table;
    }
}
