package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

public class GuiEditSignKorean extends GuiScreen
{
    /** The title drawn above the sign. */
    protected String prompt;

    /** Reference to the sign object. */
    private TileEntitySign tileEntitySign;

    /** Counts the number of screen updates. */
    private int updateCounter;

    /** The line of the sign to be edited. */
    private int selectedLine;
    /**
     * Korean input mode for this screen only. The chat screen uses the shared DesktopKorean.kor
     * instead.
     */
    private boolean kor;
    private boolean hanja;
    private int hanjanum = 0;
    private boolean colorwindow;

    public GuiEditSignKorean(TileEntitySign tileEntitySign)
    {
        prompt = "내용을 입력해주세요:";
        selectedLine = 0;
        this.tileEntitySign = tileEntitySign;
    }

    /**
     * Called when the mouse is clicked. Args : mouseX, mouseY, clickedButton
     */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
    	super.mouseClicked(mouseX, mouseY, mouseButton);
    	// A click inside the open colour list appends the colour code of the clicked row, when
    	// the line has room for its two characters
    	if (mouseX >= width-30 && mouseX <= width && mouseY >= height-174 && mouseY < height - 14 && colorwindow && tileEntitySign.signText[selectedLine].length() < 14)
    	{
        	// Rows are 10 pixels tall, starting at height-174. The division is integer, so mouseY
        	// = height-174+37 gives row 3 and appends "§3".
        	int colorIndex = (mouseY - (height - 174)) / 10;
        	tileEntitySign.signText[selectedLine] += "§" + Integer.toHexString(colorIndex);
    	}
    	// Any click closes the colour list, whether or not it picked a colour.
    	colorwindow = false;
    }

    public void initGui()
    {
        // Clearing first keeps a repeated initGui from adding a second button.
        buttonList.clear();
        Keyboard.enableRepeatEvents(true);
        buttonList.add(new GuiButton(0, width / 2 - 100, height / 4 + 120, "확인"));
    }

    /**
     * Called when the screen is unloaded. Used to disable keyboard repeat events
     * and to send the edited text to the server.
     */
    public void onGuiClosed()
    {
        Keyboard.enableRepeatEvents(false);

        // Sent only when the world is remote. The packet carries all four lines of the sign.
        if (mc.world.isRemote)
        {
            mc.getSendQueue().addToSendQueue(new PacketUpdateSign(tileEntitySign.x, tileEntitySign.y, tileEntitySign.z, tileEntitySign.signText));
        }
    }

    /**
     * Called from the main game loop to update the screen.
     */
    public void updateScreen()
    {
        updateCounter++;
    }

    /**
     * Fired when a control is clicked. This is the equivalent of
     * ActionListener.actionPerformed(ActionEvent e).
     */
    protected void actionPerformed(GuiButton guibutton)
    {
        if (!guibutton.enabled)
        {
            return;
        }

        if (guibutton.id == 0)
        {
            tileEntitySign.markDirty();
            mc.displayGuiScreen(null);
        }
    }

    /**
     * Fired when a key is typed. This is the equivalent of
     * KeyListener.keyTyped(KeyEvent e). Args : character (character on the key),
     * keyCode (lwjgl Keyboard key code)
     */
    protected void keyTyped(char c, int keyCode)
    {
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
						// A paste that fits under 15 characters is appended whole. Otherwise at
						// most its first 14 characters are appended, and no more than fill the
						// line to 15.
						if (pasted.length() + tileEntitySign.signText[selectedLine].length() < 15)
						{
							tileEntitySign.signText[selectedLine] += pasted;
						}
						else
						{
	            		tileEntitySign.signText[selectedLine] += pasted.substring(0, Math.min(15 - tileEntitySign.signText[selectedLine].length(), 14));
						}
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
    		// Left arrow (203) pages back and stops at page 0.
    		if(keyCode == Keyboard.KEY_LEFT)
    		{
    			if(hanjanum>0)
    				hanjanum--;
    			return;
    		}
    		// Right arrow (205) pages forward. The last page is maxhanjanum-1 for a non-Korean
    		// char and maxhanjanum2 for a Korean one. On an empty line it just closes the list.
    		if(keyCode == Keyboard.KEY_RIGHT && tileEntitySign.signText[selectedLine].length() > 0)
    		{
    			char lastChar = tileEntitySign.signText[selectedLine].charAt(tileEntitySign.signText[selectedLine].length() - 1);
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
    		// Any other key closes the list.
    		hanja = false;
    		// Keys 1 to 9 (key codes 2 to 10) replace the last character with the candidate at
    		// index keyCode-2 of the current page, when there is one. Key 1 picks index 0.
    		if (keyCode >= Keyboard.KEY_1 && keyCode <= Keyboard.KEY_9 && tileEntitySign.signText[selectedLine].length() > 0)
    		{
    			char lastChar = tileEntitySign.signText[selectedLine].charAt(tileEntitySign.signText[selectedLine].length() - 1);
    			char[] candidates;
    			if(DesktopKorean.getKoreankey(lastChar)==0)
        			candidates = DesktopKorean.getspecial(lastChar, hanjanum);
        		else
        			candidates = DesktopKorean.gethanjalist(lastChar, hanjanum);
    			if (keyCode - Keyboard.KEY_1 < candidates.length)
    			{
    				tileEntitySign.signText[selectedLine] = tileEntitySign.signText[selectedLine].substring(0, tileEntitySign.signText[selectedLine].length() - 1);
    				tileEntitySign.signText[selectedLine] += candidates[keyCode - Keyboard.KEY_1];
    			}
    		}
    		// The page resets after every close, so the next list opens on page 0.
    		hanjanum = 0;
    		return;
    	}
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
        if (keyCode == Keyboard.KEY_UP)
        {
            // Subtraction binds tighter than &, so this is (selectedLine-1)&3, which wraps line 0
            // to line 3.
            selectedLine = selectedLine - 1 & 3;
        }

        if (keyCode == Keyboard.KEY_DOWN || keyCode == Keyboard.KEY_RETURN)
        {
            // Down and Enter both advance, and line 3 wraps to line 0.
            selectedLine = selectedLine + 1 & 3;
        }

        if (keyCode == Keyboard.KEY_BACK && tileEntitySign.signText[selectedLine].length() > 0)
        {
        	if (kor)
        	{
    			// In Korean mode backspace removes only the last jamo. back returns what remains
    			// of the syllable, and 32 means nothing remains, so the whole character is
    			// dropped.
    			char remaining = DesktopKorean.back(tileEntitySign.signText[selectedLine].charAt(tileEntitySign.signText[selectedLine].length() - 1));
            	tileEntitySign.signText[selectedLine] = tileEntitySign.signText[selectedLine].substring(0, tileEntitySign.signText[selectedLine].length() - 1);
            	if(remaining!=32)
            		tileEntitySign.signText[selectedLine] += remaining;
        	}
        	else
        	{
        		tileEntitySign.signText[selectedLine] = tileEntitySign.signText[selectedLine].substring(0, tileEntitySign.signText[selectedLine].length() - 1);
        	}
        }
        if (keyCode == Keyboard.KEY_SPACE)
        {
        	// A space is only added while the line is under 15 characters.
        	if (tileEntitySign.signText[selectedLine].length() < 15)
        		tileEntitySign.signText[selectedLine] += ' ';
        }
        // Left control toggles Korean input
        if (keyCode == Keyboard.KEY_LCONTROL)
        {
        	kor = !kor;
        }
        // Characters are accepted when listed in allowedChars or above the space character. Each
        // sign line is capped at 15 characters.
        if (allowedChars.indexOf(c) >= 0 || c > ' ')
        {
        	if (tileEntitySign.signText[selectedLine].length() < 15)
        	{
        		if(kor)
        		{
        			// A result of 32 from toKorean means no Korean letter for this key, so nothing
        			// is appended.
        			if(DesktopKorean.toKorean(keyCode, c)!=32)
        			tileEntitySign.signText[selectedLine] = DesktopKorean.appendKorean(tileEntitySign.signText[selectedLine], DesktopKorean.toKorean(keyCode, c), onenext);
        		}
        		else
        		{
        			tileEntitySign.signText[selectedLine] += c;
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
        drawDefaultBackground();
        drawCenteredString(fontRenderer, prompt, width / 2, 40, 0xffffff);
        GL11.glPushMatrix();
        GL11.glTranslatef(width / 2, 0.0F, 50F);
        float scale = 93.75F;
        GL11.glScalef(-scale, -scale, -scale);
        GL11.glRotatef(180F, 0.0F, 1.0F, 0.0F);
        Block block = tileEntitySign.getBlockType();

        if (block == Block.signPost)
        {
        	// Sign post metadata holds 16 facings. For example, metadata 4 gives 4*360/16 = 90
        	// degrees.
        	float rotation = tileEntitySign.getBlockMetadata() * 360 / 16.0F;
            GL11.glRotatef(rotation, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
        }
        else
        {
            int metadata = tileEntitySign.getBlockMetadata();
            float angle = 0.0F;

            // Wall signs face by metadata: 2 is 180, 4 is 90 and 5 is -90 degrees. Any other value
            // leaves 0.
            if (metadata == 2)
            {
                angle = 180F;
            }

            if (metadata == 4)
            {
                angle = 90F;
            }

            if (metadata == 5)
            {
                angle = -90F;
            }

            GL11.glRotatef(angle, 0.0F, 1.0F, 0.0F);
            GL11.glTranslatef(0.0F, -1.0625F, 0.0F);
        }

        // The edited line is set only for this render call and restored to -1 afterwards, so the
        // marker does not stay on the tile entity.
        tileEntitySign.lineBeingEdited = selectedLine;
        BlockRenderer.instance.renderTileEntityAt(tileEntitySign, -0.5D, -0.75D, -0.5D, 0.0F);
        tileEntitySign.lineBeingEdited = -1;
        GL11.glPopMatrix();
        if(hanja && tileEntitySign.signText[selectedLine].length()>0)
        {
    		if (DesktopKorean.getKoreankey(tileEntitySign.signText[selectedLine].charAt(tileEntitySign.signText[selectedLine].length() - 1))!=0)
    		{
    			char[] candidates = DesktopKorean.gethanjalist(tileEntitySign.signText[selectedLine].charAt(tileEntitySign.signText[selectedLine].length() - 1), hanjanum);
    			// A return here leaves drawScreen, so the colour list and the buttons drawn by
    			// super are also skipped for this frame.
    			if (candidates.length==0)
	    	        return;
	    	    drawRect(2, height - 105, 30, height - 14, 0x80ffffff);
	    	    drawRect(8, height - 105, 30, height - 14, 0xf0ffffff);
	    	    // At most nine candidates are shown, 10 pixels apart from height-105. Drawing
	    	    // stops at the end of a shorter array or at the first zero char.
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
    		if (DesktopKorean.inspecial(tileEntitySign.signText[selectedLine].charAt(tileEntitySign.signText[selectedLine].length() - 1)))
    		{
    			char[] candidates = DesktopKorean.getspecial(tileEntitySign.signText[selectedLine].charAt(tileEntitySign.signText[selectedLine].length() - 1), hanjanum);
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
        	int colorIndex = 0;
        	// Sixteen rows, each drawn in its own colour code 0 to f, line up with the rows
        	// mouseClicked maps back to codes.
        	for (int row = 0; row < 16; row++)
        	{
        		fontRenderer.drawString("§" + Integer.toHexString(colorIndex) + "샘플", width - 28, height - 174 + row * 10, 0xffffffff);
        		colorIndex++;
        	}
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
    private static final String allowedChars = ChatAllowedCharacters.allowedCharacters;
    private boolean onenext;
}
