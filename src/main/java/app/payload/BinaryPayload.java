/*
 * Wraps a byte array field that is exposed through one getter.
 */
package app.payload;

public class BinaryPayload 
{
    // 二进制数据字段
    private byte[] data;

    public byte[] getData() {
        return data;
    }
}
