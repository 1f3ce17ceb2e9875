/*
 * Drives the sign screen on a sign at (1, 2, 3), with the connection replaced by one that records
 * the PacketUpdateSign it is given; typing and keys reuse GuiChatKoreanTest's helpers. The
 * expectations cover line length and navigation, this screen's own Korean mode, Backspace by jamo,
 * hanja and symbol picks, colour codes and the Done button.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.GuiChatKoreanTest.key;
import static unnamed.GuiChatKoreanTest.type;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class GuiEditSignKoreanTest
{
    private Minecraft mc = new Minecraft();
    private TileEntitySign sign = new TileEntitySign();
    private GuiEditSignKorean screen = new GuiEditSignKorean(sign);
    private PacketUpdateSign sent;

    @Before
    public void open()
    {
        // kor is static, so it is reset here as well; the Korean mode test then checks that this
        // screen never switches it.
        DesktopKorean.kor = false;
        sign.x = 1;
        sign.y = 2;
        sign.z = 3;
        mc.sendQueue = new NetClientHandler()
        {
            public void addToSendQueue(Packet packet)
            {
                sent = (PacketUpdateSign) packet;
            }
        };
        mc.displayGuiScreen(screen);
    }

    @Test
    public void linesWrapAndStopAt15()
    {
        type(screen, "abcdefghijklmnopq");
        key(screen, Keyboard.KEY_UP);
        type(screen, "d ");
        key(screen, Keyboard.KEY_DOWN, Keyboard.KEY_RETURN);
        type(screen, "b");
        assertArrayEquals(new String[] {"abcdefghijklmno", "b", "", "d "}, sign.signText);
    }

    @Test
    public void koreanModeIsThisScreensAndBackspaceRemovesOneJamo()
    {
        key(screen, Keyboard.KEY_LCONTROL);
        assertEquals(false, DesktopKorean.kor);
        // g k s make 한 and e k f r make 닭. The first Backspace turns 닭 into 달; the six after it
        // turn 달 into 다 and then ㄷ, remove the ㄷ, the space and the 1, and turn 한 into 하.
        type(screen, "gks1 ekfr");
        assertEquals("한1 닭", sign.signText[0]);
        key(screen, Keyboard.KEY_BACK);
        assertEquals("한1 달", sign.signText[0]);
        key(screen, Keyboard.KEY_BACK, Keyboard.KEY_BACK, Keyboard.KEY_BACK, Keyboard.KEY_BACK, Keyboard.KEY_BACK, Keyboard.KEY_BACK);
        assertEquals("하", sign.signText[0]);
        // Back in English mode, Backspace removes the whole syllable.
        key(screen, Keyboard.KEY_LCONTROL, Keyboard.KEY_BACK);
        assertEquals("", sign.signText[0]);
    }

    @Test
    public void hanjaAndSymbolsReplaceLastCharacter()
    {
        key(screen, Keyboard.KEY_LCONTROL);
        type(screen, "rk");
        // r k make 가, whose third hanja is 加; a is ㅁ, whose second symbol page starts with ●; each
        // pick replaces the last character.
        key(screen, Keyboard.KEY_KANJI, Keyboard.KEY_3);
        type(screen, "a");
        key(screen, Keyboard.KEY_KANJI, Keyboard.KEY_RIGHT, Keyboard.KEY_1);
        assertEquals("加●", sign.signText[0]);
    }

    @Test
    public void hanjaKeyWithoutCandidateOnlyClosesList()
    {
        // With nothing typed, the hanja key opens no list; 헐 (g j f) is expected to stay as it is
        // through KANJI and 9, and the 1 after them types normally.
        key(screen, Keyboard.KEY_KANJI, Keyboard.KEY_RIGHT, Keyboard.KEY_KANJI, Keyboard.KEY_1, Keyboard.KEY_LCONTROL);
        type(screen, "gjf");
        key(screen, Keyboard.KEY_KANJI, Keyboard.KEY_9);
        type(screen, "1");
        assertEquals("헐1", sign.signText[0]);
    }

    @Test
    public void colourClickAppendsCodeToSelectedLine()
    {
        key(screen, Keyboard.KEY_DOWN, Keyboard.KEY_INSERT);
        screen.mouseClicked(screen.width - 10, screen.height - 174 + 37, 0);
        screen.mouseClicked(screen.width - 10, screen.height - 174 + 37, 0);
        assertEquals("§3", sign.signText[1]);
    }

    @Test
    public void doneSendsFourLinesWhenRemote()
    {
        type(screen, "hi");
        // The Done button is expected at (width / 2, height / 4 + 130) on this 854 × 480 screen;
        // pressing it marks the sign changed, closes the screen and sends the sign's position with
        // its four lines.
        screen.mouseClicked(screen.width / 2, screen.height / 4 + 130, 0);
        assertTrue(sign.changed);
        assertNull(mc.currentScreen);
        assertEquals(1, sent.xPosition);
        assertEquals(3, sent.zPosition);
        assertArrayEquals(new String[] {"hi", "", "", ""}, sent.signLines);
        // With a local world, closing the screen is expected to send no packet.
        mc.world.isRemote = false;
        sent = null;
        mc.displayGuiScreen(new GuiEditSignKorean(sign));
        mc.displayGuiScreen(null);
        assertNull(sent);
    }
}
