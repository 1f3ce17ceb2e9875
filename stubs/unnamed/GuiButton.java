package unnamed;

/**
 * Stand-in for the game's GuiButton: a 200 by 20 button that draws its text.
 */
public class GuiButton
{
    public int id;
    public boolean enabled = true;
    private int x;
    private int y;
    private String text;

    public GuiButton(int id, int x, int y, String text)
    {
        this.id = id;
        this.x = x;
        this.y = y;
        this.text = text;
    }

    public boolean mousePressed(int mouseX, int mouseY)
    {
        return mouseX >= x && mouseY >= y && mouseX < x + 200 && mouseY < y + 20;
    }

    public void drawButton(FontRenderer renderer)
    {
        renderer.drawString(text, x + 100 - text.length() * 3, y + 6, 0xe0e0e0);
    }
}
