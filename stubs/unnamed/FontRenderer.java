package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's text renderer: it keeps the strings drawn in the current frame, so that
 * the start can print them.
 */
public class FontRenderer
{
    public final List<String> drawn = new ArrayList<String>();

    public void drawString(String text, int x, int y, int colour)
    {
        drawn.add(text);
    }
}
