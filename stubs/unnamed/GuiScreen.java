package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Stand-in for the game's GuiScreen: the members the mod's screens call, and the game's part of
 * attaching a screen and handing it LWJGL's events. It fills no rectangles: the game's renderer is
 * not rebuilt, and text goes to the FontRenderer stand-in.
 */
public class GuiScreen
{
    public Minecraft mc;
    public int width;
    public int height;
    public FontRenderer fontRenderer;
    protected List<GuiButton> buttonList = new ArrayList<GuiButton>();

    /**
     * Attaches the screen to the game at the given size and initialises it.
     */
    public void setWorldAndResolution(Minecraft minecraft, int w, int h)
    {
        mc = minecraft;
        fontRenderer = minecraft.fontRenderer;
        width = w;
        height = h;
        buttonList.clear();
        initGui();
    }

    /**
     * Hands the window's key and mouse presses to the screen while it is open. Returns whether
     * there was one.
     */
    public boolean handleInput()
    {
        boolean pressed = false;
        while (mc.currentScreen == this && Keyboard.next())
        {
            if (Keyboard.getEventKeyState())
            {
                keyTyped(Keyboard.getEventCharacter(), Keyboard.getEventKey());
                pressed = true;
            }
        }
        while (mc.currentScreen == this && Mouse.next())
        {
            if (Mouse.getEventButtonState())
            {
                mouseClicked(Mouse.getEventX(), height - Mouse.getEventY() - 1, Mouse.getEventButton());
                pressed = true;
            }
        }
        return pressed;
    }

    public void initGui()
    {
    }

    public void onGuiClosed()
    {
    }

    public void updateScreen()
    {
    }

    protected void keyTyped(char c, int keyCode)
    {
    }

    /**
     * A left click on an enabled button performs its action.
     */
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        for (GuiButton button : buttonList)
        {
            if (mouseButton == 0 && button.enabled && button.mousePressed(mouseX, mouseY))
            {
                actionPerformed(button);
            }
        }
    }

    protected void actionPerformed(GuiButton button)
    {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        for (GuiButton button : buttonList)
        {
            button.drawButton(fontRenderer);
        }
    }

    public void drawDefaultBackground()
    {
    }

    public void drawRect(int left, int top, int right, int bottom, int colour)
    {
    }

    public void drawString(FontRenderer renderer, String text, int x, int y, int colour)
    {
        renderer.drawString(text, x, y, colour);
    }

    public void drawCenteredString(FontRenderer renderer, String text, int x, int y, int colour)
    {
        renderer.drawString(text, x - text.length() * 3, y, colour);
    }
}
