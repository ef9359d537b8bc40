/*
 * Encrypts and decrypts with DES under a key taken from a string, and converts between byte arrays
 * and lowercase hex text. The constructor prepares one cipher for each direction. The String
 * overloads chain getBytes, the byte-level cipher and the hex helpers.
 */
package app.util;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesCipher
{
    public static final String DEFAULT_KEY = "YOUR_DES_KEY";

    public Cipher encryptCipher = null;

    public Cipher decryptCipher = null;
    
    // 字符串转字节数组       
    public static byte[] hexToBytes(String hex) throws Exception
    {
        // Each pair of characters becomes one byte, so "0aff" gives {10, -1}. With an odd length
        // the last pair runs past the end and throws.
        byte[] bytes = hex.getBytes();
        
        int n = bytes.length;
        int m = n / 2;
        byte b[] = new byte[m];
        
        for (int k = 0, i = 0; k < n; ++i, k += 2)
        {
            String s = new String(bytes, k, 2);
            b[i] = (byte) Integer.parseInt(s, 16);
        }
        return b;
    }

    public DesCipher() throws Exception
    {
        this(DEFAULT_KEY);
    }

    public DesCipher(String userKey) throws Exception
    {
        // Both ciphers share this key. The name "DES" alone leaves the mode and padding to the
        // provider's defaults.
        Key key = buildKey(userKey.getBytes());
        encryptCipher = Cipher.getInstance("DES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, key);
        
        decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, key);
    }

    // 根据字节数组生成deskey
    private Key buildKey(byte[] input) throws Exception
    {
        // Only the first 8 bytes of the key string are used, and any positions a shorter input
        // doesn't reach stay zero.
        byte[] tmp = new byte[8];
        for(int i = 0; i < input.length && i < 8; ++i)
        {
            tmp[i] = input[i];
        }
        Key key = new SecretKeySpec(tmp, "DES");
        return key;
    }    

    // 字节数组转16进制字符串    
    public static String toHex(byte input[]) throws Exception
    {
        int len = input.length;

        StringBuffer sb = new StringBuffer(len*2);

        for (int i = 0; i < len; ++i)
        {
            int ch = input[i];

            // Bytes are signed, so -1 becomes 255 here. Values below 16 get a leading zero, so -1
            // gives "ff" and 10 gives "0a".
            while (ch < 0)
            {
                ch += 256;
            }
            if (ch < 16)
            {
                sb.append("0");
            }
            sb.append(Integer.toString(ch, 16));
        }
        return sb.toString();
    }
    
    // 字节数组 --> 加密  --> 字节数组  
    public byte[] encrypt(byte[] data) throws Exception
    { 
        byte[] bytes = encryptCipher.doFinal(data);
        return bytes;
    }
    
    // 字节数组 --> 解密  --> 字节数组  
    public byte[] decrypt(byte[] data) throws Exception
    { 
        byte[] bytes = decryptCipher.doFinal(data);
        return bytes;
    }

// 字符串 --> 加密  --> 字节数组 --> 16进制字符串
    public String encrypt(String source) throws Exception
    {
        // null is treated as empty text. The platform default charset is used both here and when
        // decrypt rebuilds the string.
        source = source == null ? "" : source;
        byte[] byteSource = source.getBytes();
        byte[] byteCypher = encrypt(byteSource);
        return toHex(byteCypher);
    }
    
    // 16进制字符串 --> 字节数组  --> 解密  --> 字符串 
    public String decrypt(String cypher) throws Exception
    {
        byte[] bytes = hexToBytes(cypher);
        byte[] byteDecrypt = decrypt(bytes);
        String source = new String(byteDecrypt);
        return source;
    }
}
