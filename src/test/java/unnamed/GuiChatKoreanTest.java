package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class GuiChatKoreanTest
{
    private Minecraft mc = new Minecraft();
    private GuiChatKorean chat = new GuiChatKorean();
    private String sent;

    @Before
    public void open()
    {
        // kor is static and read by every chat screen, so a test that switched to Korean would
        // otherwise leave the next test starting in Korean mode.
        DesktopKorean.kor = false;
        // The anonymous player records the message instead of printing it, so sent stays null when
        // nothing was sent.
        mc.player = new EntityClientPlayerMP()
        {
            public void sendChatMessage(String text)
            {
                sent = text;
            }
        };
        mc.displayGuiScreen(chat);
    }

    /** Types each character with its LWJGL key code, as the game hands them over. */
    static void type(GuiScreen screen, String text)
    {
        for (char c : text.toCharArray())
        {
            // getKeyIndex looks a key up by name, which for letters and digits is the upper-case
            // character; the space key is named SPACE, so it is mapped by hand.
            screen.keyTyped(c, c == ' ' ? Keyboard.KEY_SPACE : Keyboard.getKeyIndex(String.valueOf(c).toUpperCase()));
        }
    }

    static void key(GuiScreen screen, int... keyCodes)
    {
        for (int keyCode : keyCodes)
        {
            // A '\0' char is used for keys that type nothing, such as the arrows or Backspace.
            screen.keyTyped('\0', keyCode);
        }
    }

    private String drawn()
    {
        // Clearing first leaves only this frame's strings, and List.toString gives the "[a, b]"
        // form compared below.
        mc.fontRenderer.drawn.clear();
        chat.drawScreen(0, 0, 0.0F);
        return mc.fontRenderer.drawn.toString();
    }

    @Test
    public void openDrawsInputLineAndEnglishMode()
    {
        assertTrue(Keyboard.areRepeatEventsEnabled());
        // Expects only the 영 mode label and the empty input line with its cursor.
        assertEquals("[영, > _]", drawn());
    }

    @Test
    public void englishTypingStopsAt100AndBackspaceRemovesOne()
    {
        type(chat, "hi 1");
        assertEquals("hi 1", chat.inputText);
        // 104 characters are typed, but the line is expected to stop at 100.
        for (int i = 0; i < 100; i++)
        {
            type(chat, "a");
        }
        assertEquals(100, chat.inputText.length());
        key(chat, Keyboard.KEY_BACK);
        assertEquals(99, chat.inputText.length());
    }

    @Test
    public void koreanTypingComposesAndModeIsShared()
    {
        // LCONTROL switches to Korean; d k s s u d are ㅇ ㅏ ㄴ ㄴ ㅕ ㅇ, where the second ㄴ cannot
        // double with the first and stays apart until ㅕ turns it into 녀.
        key(chat, Keyboard.KEY_LCONTROL);
        type(chat, "dkssud 1");
        key(chat, Keyboard.KEY_RIGHT);
        // The ㅏ after the digit has no syllable or initial to join, so it stays a bare jamo.
        type(chat, "k");
        assertEquals("안녕 1ㅏ", chat.inputText);
        assertTrue(drawn().startsWith("[한"));
        // A new chat screen also starts in Korean mode, because the mode is the static kor.
        GuiChatKorean next = new GuiChatKorean();
        mc.displayGuiScreen(next);
        type(next, "gk");
        assertEquals("하", next.inputText);
    }

    @Test
    public void hanjaListPagesAndReplacesSyllable()
    {
        key(chat, Keyboard.KEY_LCONTROL);
        // g k s make 한, whose list is expected to show 韓, 漢 and 寒 as choices 1 to 3.
        type(chat, "gks");
        key(chat, Keyboard.KEY_KANJI);
        assertTrue(drawn().contains("1 韓, 2 漢, 3 寒"));
        // RIGHT and then two LEFTs are expected to end on the first page again, so 2 picks 漢,
        // which replaces 한.
        key(chat, Keyboard.KEY_RIGHT, Keyboard.KEY_LEFT, Keyboard.KEY_LEFT, Keyboard.KEY_2);
        assertEquals("漢", chat.inputText);
        type(chat, "1");
        // After a pick the list is closed and the digit types normally, still in Korean mode.
        assertEquals("[한, > 漢1_]", drawn());
    }

    @Test
    public void hanjaKeyWithoutCandidateOnlyClosesList()
    {
        // With empty text, the hanja key is expected to open no list, so the arrows and the digit
        // keys sent with '\0' add nothing, and the later 1 and 2 type as usual.
        key(chat, Keyboard.KEY_KANJI, Keyboard.KEY_RIGHT, Keyboard.KEY_KANJI, Keyboard.KEY_1);
        type(chat, "1");
        key(chat, Keyboard.KEY_KANJI, Keyboard.KEY_9);
        type(chat, "2");
        assertEquals("12", chat.inputText);
    }

    @Test
    public void symbolListOfConsonant()
    {
        key(chat, Keyboard.KEY_LCONTROL);
        // In Korean mode a is ㅁ, which has a symbol list instead of hanja; the first symbol of its
        // second page is ●.
        type(chat, "a");
        key(chat, Keyboard.KEY_KANJI);
        assertTrue(drawn().contains("1 ＃"));
        key(chat, Keyboard.KEY_RIGHT, Keyboard.KEY_1);
        assertEquals("●", chat.inputText);
    }

    @Test
    public void colourListAppendsClickedRowsCode()
    {
        key(chat, Keyboard.KEY_INSERT);
        assertTrue(drawn().contains("§0샘플, §1샘플") && drawn().contains("§f샘플"));
        // A right click 25 pixels below the list's top edge, height - 174, picks §2; the list then
        // closes, so the next frame shows only the mode label and the input line.
        chat.mouseClicked(chat.width - 10, chat.height - 174 + 25, 1);
        assertEquals("§2", chat.inputText);
        assertEquals("[영, > §2_]", drawn());
    }

    @Test
    public void leftClickAppendsHoveredTextCutTo100()
    {
        // Only the left button appends the hovered text, after a space.
        mc.ingameGui.hoveredText = "name";
        type(chat, "hi");
        chat.mouseClicked(0, 0, 1);
        assertEquals("hi", chat.inputText);
        chat.mouseClicked(0, 0, 0);
        assertEquals("hi name", chat.inputText);
        // 200 x's, which are expected to be cut so the whole line stays at 100 characters.
        mc.ingameGui.hoveredText = new String(new char[200]).replace('\0', 'x');
        chat.mouseClicked(0, 0, 0);
        assertEquals(100, chat.inputText.length());
    }

    @Test
    public void enterSendsTrimmedTextAndCloses()
    {
        // The sent text is expected without its leading and trailing spaces, and the screen
        // closes.
        type(chat, "  hello ");
        key(chat, Keyboard.KEY_RETURN);
        assertEquals("hello", sent);
        assertNull(mc.currentScreen);
    }

    @Test
    public void blankTextAndEscapeCloseWithoutSending()
    {
        // Blank text and Escape both close the screen, and sent staying null shows that neither
        // sent anything.
        type(chat, "   ");
        key(chat, Keyboard.KEY_RETURN);
        assertNull(mc.currentScreen);
        GuiChatKorean other = new GuiChatKorean();
        mc.displayGuiScreen(other);
        type(other, "hello");
        key(other, Keyboard.KEY_ESCAPE);
        assertNull(mc.currentScreen);
        assertNull(sent);
    }
}
