package unnamed;

import org.lwjgl.LWJGLException;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * Stand-in for the game's Minecraft class: the player, world, overlay and connection the screens
 * use, the open screen, and the start. It can be created without a window.
 */
public class Minecraft
{
    public EntityClientPlayerMP player = new EntityClientPlayerMP();
    public World world = new World();
    public GuiIngame ingameGui = new GuiIngame();
    public NetClientHandler sendQueue = new NetClientHandler();
    public FontRenderer fontRenderer = new FontRenderer();
    public GuiScreen currentScreen;
    public int displayWidth = 854;
    public int displayHeight = 480;

    public Minecraft()
    {
        BlockRenderer.instance.fontRenderer = fontRenderer;
    }

    /**
     * Closes the open screen and attaches the given one; null leaves none open.
     */
    public void displayGuiScreen(GuiScreen screen)
    {
        if (currentScreen != null)
        {
            currentScreen.onGuiClosed();
        }
        // Null leaves no screen open in this stub, while the game's displayGuiScreen puts up its
        // main menu when no world is loaded.
        currentScreen = screen;
        if (screen != null)
        {
            screen.setWorldAndResolution(this, displayWidth, displayHeight);
        }
    }

    /**
     * The stand-in knows no client commands.
     */
    public boolean isClientCommand(String text)
    {
        return false;
    }

    public NetClientHandler getSendQueue()
    {
        return sendQueue;
    }

    /**
     * Opens the screen named by the first argument, chat (the second argument, if any, is the
     * hovered text) or sign, in a window, and runs it about 20 frames a second until it closes.
     * Prints the strings drawn in the first frame and in each frame after a key or click.
     */
    public static void main(String[] args) throws LWJGLException
    {
        Minecraft mc = new Minecraft();
        Display.setDisplayMode(new DisplayMode(mc.displayWidth, mc.displayHeight));
        Display.create();
        if (args[0].equals("sign"))
        {
            TileEntitySign sign = new TileEntitySign();
            sign.x = 100;
            sign.y = 64;
            sign.z = -200;
            sign.blockMetadata = 4;
            mc.displayGuiScreen(new GuiEditSignKorean(sign));
        }
        else
        {
            if (args.length > 1)
            {
                mc.ingameGui.hoveredText = args[1];
            }
            mc.displayGuiScreen(new GuiChatKorean());
        }
        boolean print = true;
        while (true)
        {
            print |= mc.currentScreen.handleInput();
            if (mc.currentScreen == null)
            {
                break;
            }
            mc.currentScreen.updateScreen();
            mc.fontRenderer.drawn.clear();
            mc.currentScreen.drawScreen(Mouse.getX(), mc.displayHeight - Mouse.getY() - 1, 0.0F);
            if (print)
            {
                System.out.println(mc.fontRenderer.drawn);
            }
            print = false;
            Display.update();
            Display.sync(20);
        }
        Display.destroy();
    }
}
