package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Stand-in for the game's sign update packet: a sign's position and a copy of its four lines.
 */
public class PacketUpdateSign extends Packet
{
    public int xPosition;
    public int yPosition;
    public int zPosition;
    public String[] signLines;

    public PacketUpdateSign(int x, int y, int z, String[] lines)
    {
        xPosition = x;
        yPosition = y;
        zPosition = z;
        signLines = lines.clone();
    }

    public void readData(DataInputStream in) throws IOException
    {
        xPosition = in.readInt();
        yPosition = in.readInt();
        zPosition = in.readInt();
        for (int i = 0; i < 4; i++)
        {
            signLines[i] = readString(in, 32767);
        }
    }

    public void writeData(DataOutputStream out) throws IOException
    {
        out.writeInt(xPosition);
        out.writeInt(yPosition);
        out.writeInt(zPosition);
        for (String line : signLines)
        {
            writeString(line, out);
        }
    }

    /**
     * The stand-in's client takes no sign updates from the server.
     */
    public void processPacket(NetHandler handler)
    {
    }

    public int getSize()
    {
        int size = 12;
        for (String line : signLines)
        {
            size += 2 + line.length() * 2;
        }
        return size;
    }

    public String toString()
    {
        return "PacketUpdateSign " + xPosition + " " + yPosition + " " + zPosition + " " + Arrays.toString(signLines);
    }
}
