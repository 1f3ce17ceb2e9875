package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Stand-in for the game's Packet: a text goes as a 2-byte length, then its chars.
 */
public abstract class Packet
{
    public abstract void readData(DataInputStream in) throws IOException;

    public abstract void writeData(DataOutputStream out) throws IOException;

    public abstract void processPacket(NetHandler handler);

    public abstract int getSize();

    public static String readString(DataInputStream in, int max) throws IOException
    {
        // A negative length gives an empty string in this stub, where the game's readString throws
        // an IOException.
        int length = in.readShort();
        if (length > max)
        {
            throw new IOException("String length " + length + " is over " + max);
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++)
        {
            text.append(in.readChar());
        }
        return text.toString();
    }

    public static void writeString(String text, DataOutputStream out) throws IOException
    {
        out.writeShort(text.length());
        out.writeChars(text);
    }
}
