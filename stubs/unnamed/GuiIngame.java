package unnamed;

/**
 * Stand-in for the game's in-game overlay: the chat text under the mouse, if any.
 */
public class GuiIngame
{
    public String hoveredText;
}
