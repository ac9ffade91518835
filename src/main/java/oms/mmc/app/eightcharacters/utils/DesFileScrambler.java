/*
 * Keeps DES encrypt and decrypt ciphers keyed from a string, set up once in the constructor. It
 * scrambles a file in place by XOR-ing each of its first bytes, up to 233 of them, with that
 * byte's position, working through a memory-mapped region. Because x ^ i ^ i == x, running
 * scrambleFile twice on the same file restores its bytes.
 */
package oms.mmc.app.eightcharacters.utils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesFileScrambler  {
	 /**对文件的前233个字节进行异或处理**/  
    private final int headerSize = 233;

    private Cipher encryptCipher;

    private Cipher decryptCipher;

    private Key desKey;

    public DesFileScrambler(String key) throws Exception {
        buildDesKey(key);
        initCiphers();
    }

    private void initCiphers() throws Exception {
        encryptCipher = Cipher.getInstance("DES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, desKey);

        decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, desKey);
    }

    /**
     * Takes the first eight bytes of key.getBytes() in the platform default charset; a shorter key
     * is padded with zero bytes and a longer one is cut off.
     */
    private void buildDesKey(String key) {
        byte[] keyBytes = key.getBytes();
        byte[] normalizedKeyBytes = new byte[8];
        for (int i = 0; i < normalizedKeyBytes.length
                && i < keyBytes.length; i++) {
            normalizedKeyBytes[i] = keyBytes[i];
        }
        desKey = new SecretKeySpec(normalizedKeyBytes, "DES");
    }

    /**
     * 对文件内容进行加密，加密之后的的数据会覆盖源文件
     * @param cityName 文件路径
     * @return
     */
    public boolean scrambleFile(String cityName) {
        try {
        	
            File file = new File(cityName);
            RandomAccessFile rFile = new RandomAccessFile(file, "rw");
            long length = rFile.length();
            // A file shorter than the header is scrambled whole: a 100-byte file gets 100 bytes
            // XOR-ed, and any file of 233 bytes or more gets 233.
            int amountToEncrypt = (int) ((length < headerSize) ? length
                    : headerSize);

            FileChannel fc = rFile.getChannel();
            MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_WRITE,
                    0, amountToEncrypt);

            for (int i = 0; i < amountToEncrypt; i++) {
                byte b = bb.get(i);
                // Worked example: 0x41 at position 3 becomes 0x42, and the byte at position 0 is
                // left unchanged.
                b ^= i;
                bb.put(i, b);
            }
            bb.force();
            bb.clear();
            fc.close();
            rFile.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
