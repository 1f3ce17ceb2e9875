/*
 * Holds sign lines and position; markDirty just sets changed.
 */
package unnamed;

/**
 * Stand-in for the game's sign tile entity: its four lines, position and block.
 */
public class TileEntitySign
{
    public String[] signText = {"", "", "", ""};
    public int x;
    public int y;
    public int z;
    public int lineBeingEdited = -1;
    public Block blockType = Block.signPost;
    public int blockMetadata;
    public boolean changed;

    public void markDirty()
    {
        changed = true;
    }

    public Block getBlockType()
    {
        return blockType;
    }

    public int getBlockMetadata()
    {
        return blockMetadata;
    }
}
