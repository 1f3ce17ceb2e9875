/*
 * A chat input screen that builds one line of text from key presses, optionally composing Korean
 * through DesktopKorean, and sends it on Enter. keyTyped routes each key: while the hanja list is
 * open, keys only page through it or pick from it. Otherwise they open the hanja or colour list,
 * toggle Korean mode, edit the text or close the screen. drawScreen shows the input bar, mode
 * indicator, blinking cursor and any open list, reading the same hanja, colorwindow and hanjanum
 * state that keyTyped sets. hanjanum and onenext are static, so their values carry over from one
 * instance of this screen to the next.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import org.lwjgl.input.Keyboard;

public class GuiChatKorean extends GuiScreen
{
    protected String inputText = "";
    /**
     * Incremented once per updateScreen call and used only to time the cursor blink in drawScreen.
     */
    private int updateCounter;
    /**
     * True while the hanja or special-character candidate list is open; keyTyped clears it on any
     * key other than left or right arrow.
     */
    private boolean hanja;
    /**
     * True while the colour list is shown; every key handled outside hanja mode and every mouse
     * click clear it, and Insert sets it again.
     */
    private boolean colorwindow;

    public GuiChatKorean()
    {
        updateCounter = 0;
    }

    /**
     * Loads the hanja tables and enables keyboard repeat events.
     */
    public void initGui()
    {
    	DesktopKorean.gethanja();
        Keyboard.enableRepeatEvents(true);
    }

    /**
     * Called when the screen is unloaded. Used to disable keyboard repeat events
     */
    public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);
    }

    /**
     * Called from the main game loop to update the screen.
     */
    public void updateScreen()
    {
        updateCounter++;
    }

    /**
     * Fired when a key is typed. This is the equivalent of
     * KeyListener.keyTyped(KeyEvent e). Args : character (character on the key),
     * keyCode (lwjgl Keyboard key code)
     */
    protected void keyTyped(char c, int keyCode)
    {   
    	// Ctrl+V appends the clipboard text when it is offered as a string; a failed read leaves
    	// the text unchanged.
    	if(Keyboard.getEventKeyState() && Keyboard.isKeyDown(Keyboard.KEY_LCONTROL))
        {
            if (Keyboard.getEventKey() == Keyboard.KEY_V)
            	{
	            	Clipboard clipboard = (Toolkit.getDefaultToolkit()).getSystemClipboard();
	            	Transferable contents = clipboard.getContents(clipboard);
	            	if (contents != null)
	            	{
		            	try 
		            	{
							String pasted = (String)contents.getTransferData(DataFlavor.stringFlavor);
		            		inputText = inputText+pasted;
						}
		            	catch (UnsupportedFlavorException e) 
						{
						} 
		            	catch (IOException e) 
						{
						}
	            	} 
                
            }
            if (Keyboard.getEventKey() == Keyboard.KEY_C)
            {
            }
        }
    	// While the hanja list is open: left/right page through it, 1-9 picks a candidate
    	if (hanja)
    	{
    		if(keyCode == Keyboard.KEY_LEFT)
    		{
    			// Paging back stops at page 0.
    			if(hanjanum>0)
    				hanjanum--;
    			return;
    		}
    		// Right arrow (205) pages forward. The last page is maxhanjanum-1 for a non-Korean
    		// char and maxhanjanum2 for a Korean one. On empty input it just closes the list.
    		if(keyCode == Keyboard.KEY_RIGHT && inputText.length() > 0)
    		{
    			char lastChar = inputText.charAt(inputText.length() - 1);
    			if(DesktopKorean.getKoreankey(lastChar)==0)
        		{
    				if(hanjanum<DesktopKorean.maxhanjanum(lastChar)-1)
    				{
    					hanjanum++;
    				}
        		}
    			else
    			{
    				if(hanjanum<DesktopKorean.maxhanjanum2(lastChar))
    					hanjanum++;
    			}
    			return;
    		}
    		hanja = false;
    		// Keys 1 to 9 replace the last character with candidates[keyCode-2] of the current
    		// page when there is one. Any other key just closes the list.
    		if (keyCode >= Keyboard.KEY_1 && keyCode <= Keyboard.KEY_9 && inputText.length() > 0)
    		{
    			char lastChar = inputText.charAt(inputText.length() - 1);
    			char[] candidates;
    			if(DesktopKorean.getKoreankey(lastChar)==0)
        			candidates = DesktopKorean.getspecial(lastChar, hanjanum);
        		else
        			candidates = DesktopKorean.gethanjalist(lastChar, hanjanum);
    			if (keyCode - Keyboard.KEY_1 < candidates.length)
    			{
    				inputText = inputText.substring(0, inputText.length() - 1);
    				inputText += candidates[keyCode - Keyboard.KEY_1];
    			}
    		}
    		// The page is reset so that the next time the list opens it starts at page 0, and the
    		// return keeps the key from also being typed.
    		hanjanum = 0;
    		return;
    	}
    	// Any key clears the colour list, so it stays open only until the next key other than
    	// Insert.
    	colorwindow = false;
    	// Hanja key opens the candidate list
    	if (keyCode == Keyboard.KEY_KANJI)
    	{
    		hanja = true;
    	}
    	// Insert key opens the colour list
    	if (keyCode == Keyboard.KEY_INSERT)
    	{
    		colorwindow = true;
    	}
    	// Right arrow outside hanja mode only sets onenext, which the next Korean key passes to
    	// appendKorean once and then clears.
    	if (keyCode == Keyboard.KEY_RIGHT)
    	{
    		onenext = true;
    	}
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            // Escape closes the screen without sending anything.
            mc.displayGuiScreen(null);
            return;
        }

        if (keyCode == Keyboard.KEY_RETURN)
        {
            // The text is trimmed, so a line of only spaces sends nothing; messages for which
            // isClientCommand returns true are not passed to sendChatMessage, and the screen
            // closes in every case.
            String message = inputText.trim();

            if (message.length() > 0)
            {
                if (!mc.isClientCommand(message))
                {
                    mc.player.sendChatMessage(message);
                }
            }

            mc.displayGuiScreen(null);
            return;
        }

        if (keyCode == Keyboard.KEY_BACK && inputText.length() > 0)
        {
            // Backspace removes only the last char, so a composed syllable is deleted whole.
            inputText = inputText.substring(0, inputText.length() - 1);
        }
        // Left control toggles Korean input
        if (keyCode == Keyboard.KEY_LCONTROL)
        {
        	// kor is a static field of DesktopKorean, so the mode also decides the indicator drawn
        	// in drawScreen.
        	DesktopKorean.kor = !DesktopKorean.kor;
        }
        if (allowedChars.indexOf(c) >= 0 || c >= ' ')
        {
        	// Input stops at 100 chars; in Korean mode a key whose toKorean result is 0 adds
        	// nothing.
        	if (inputText.length()<100)
        	{
        		if(DesktopKorean.kor)
        		{
        			if(DesktopKorean.toKorean(keyCode, c)!=0)
        			{
        				System.out.println(onenext);
        				inputText = DesktopKorean.appendKorean(inputText, DesktopKorean.toKorean(keyCode, c), onenext);
        				onenext = false;
        			}
        		}
        		else
        		{
        			inputText += c;
        		}
        	}
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        drawRect(14, height - 14, width - 2, height - 2, 0x80000000);
        // The mode box is red in Korean mode and green otherwise.
        drawRect(2, height - 14, 14, height - 2, DesktopKorean.kor ? 0x80ff0000 : 0x8000ff00);
        drawString(fontRenderer, DesktopKorean.kor ? "한" : "영", 4, height - 12, 0xe0e0e0);
        // The cursor shows while updateCounter/6 is even, so with counter 0 to 5 it shows, 6 to 11
        // it hides.
        drawString(fontRenderer, "> " + inputText + ((updateCounter / 6) % 2 != 0 ? "" : "_"), 18, height - 12, 0xe0e0e0);
        // Candidates are drawn in rows of 10 pixels from height-105, so nine rows fill the 90
        // pixels above the input bar; drawing stops at the end of the array or at a zero char.
        if (hanja && inputText.length()>0)
        {
    		if (DesktopKorean.getKoreankey(inputText.charAt(inputText.length() - 1))!=0)
    		{
    			char[] candidates = DesktopKorean.gethanjalist(inputText.charAt(inputText.length() - 1), hanjanum);
    			if (candidates.length==0)
	    	        return;
	    	    drawRect(2, height - 105, 30, height - 14, 0x80ffffff);
	    	    drawRect(8, height - 105, 30, height - 14, 0xf0ffffff);
	    	    for (int k=0; k<9; k++)
	    	    {
	    	    	if (candidates.length < 9)
	    	    	{
	    	    		if (k>=candidates.length)
	    	    			return;
	    	    	}
	    	    	if (candidates[k] == 0)
	    	            return;
	    	    	fontRenderer.drawString(String.valueOf(k+1) + " " + candidates[k], 3, height - 105 + k * 10, 0);
	    	    }
    		}
    		if (DesktopKorean.inspecial(inputText.charAt(inputText.length() - 1)))
    		{
    			char[] candidates = DesktopKorean.getspecial(inputText.charAt(inputText.length() - 1), hanjanum);
	    	    drawRect(2, height - 105, 30, height - 14, 0x80ffffff);
	    	    drawRect(8, height - 105, 30, height - 14, 0xf0ffffff);
	    	    for (int k=0; k<9; k++)
	    	    {
	    	    	if (candidates.length < 9)
	    	    	{
	    	    		if (k>=candidates.length)
	    	    			return;
	    	    	}
	    	    	fontRenderer.drawString(String.valueOf(k+1) + " " + candidates[k], 3, height - 105 + k * 10, 0);
	    	    }
    		}
        }
        if (colorwindow)
        {
        	drawRect(width-30, height-174, width, height-154, 0xffffffff);
        	drawRect(width-30, height-154, width, height-14, 0xff000000);
        	// Row n shows the text of colour code §n in hex, from §0 to §f, with row 0 on the
        	// white strip and rows 2 to 15 on the black one.
        	int colorIndex = 0;
        	for (int row = 0; row < 16; row++)
        	{
        		fontRenderer.drawString("§" + Integer.toHexString(colorIndex) + "샘플", width - 28, height - 174 + row * 10, 0xffffffff);
        		colorIndex++;
        	}
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
    private static final String allowedChars;
    /**
     * Static, so the page shared by keyTyped and drawScreen also survives closing and reopening
     * the screen.
     */
    private static int hanjanum = 0;
    private static char[] clist;
    private static boolean onenext;

    static 
    {
        allowedChars = ChatAllowedCharacters.allowedCharacters;
    }

    /**
     * Called when the mouse is clicked. Args : mouseX, mouseY, clickedButton
     */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
    	super.mouseClicked(mouseX, mouseY, mouseButton);
    	// A click inside the open colour list appends the colour code of the clicked row
    	if (mouseX >= width-30 && mouseX <= width && mouseY >= height-174 && mouseY < height - 14 && colorwindow)
    	{
        	// The row is found from the height-174 top edge in steps of 10; for example mouseY =
        	// height-150 gives 24/10 = 2 and appends §2, and the lowest accepted pixel, height-15,
        	// gives 159/10 = 15, or §f.
        	int colorIndex = (mouseY - (height - 174)) / 10;
        	inputText = inputText+"§"+Integer.toHexString(colorIndex);
    	}
        colorwindow = false;
    	// Only the left button can append hovered text, and only when the in-game GUI reports
    	// some.
    	if (mouseButton != 0)
        {
        	return;
        }
        else
        {
            if (mc.ingameGui.hoveredText == null)
            {
                return;
            }

            // A space separates the hovered text from earlier input: "hi" plus "name" becomes "hi
            // name", and the result is cut to 100 chars.
            if (inputText.length() > 0 && !inputText.endsWith(" "))
            {
                inputText += " ";
            }

            inputText += mc.ingameGui.hoveredText;
            int maxLength = 100;

            if (inputText.length() > maxLength)
            {
                inputText = inputText.substring(0, maxLength);
            }

            return;
        }
    }
}
