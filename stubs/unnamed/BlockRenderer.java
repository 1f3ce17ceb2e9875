package unnamed;

/**
 * Stand-in for the game's sign renderer: it draws the sign's four lines with the font renderer,
 * the line being edited as "> line <".
 */
public class BlockRenderer
{
    public static final BlockRenderer instance = new BlockRenderer();
    public FontRenderer fontRenderer;

    public void renderTileEntityAt(TileEntitySign sign, double x, double y, double z, float partialTicks)
    {
        for (int i = 0; i < 4; i++)
        {
            String line = i == sign.lineBeingEdited ? "> " + sign.signText[i] + " <" : sign.signText[i];
            fontRenderer.drawString(line, -line.length() * 3, i * 10 - 20, 0);
        }
    }
}
