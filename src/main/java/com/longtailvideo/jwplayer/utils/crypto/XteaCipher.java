/*
 * Encrypts and decrypts strings with a Block TEA style cipher over 32-bit words, using a 16-byte
 * key taken from the UTF-8 key string. Encryption packs the text into little-endian ints, runs the
 * mixing rounds and returns raw bytes. Decryption takes Base64 text, runs the rounds in reverse
 * and strips the zero padding that the byte-to-int packing adds. Both directions share mix,
 * toIntArray, padTo16 and toByteArray, so changing any of them changes both ends.
 */
package com.longtailvideo.jwplayer.utils.crypto;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public final class XteaCipher {

     /**
      * Added to the running sum once per encryption round and subtracted once per decryption
      * round.
      */
     private static final int DELTA = 0x9E3779B9;

     // Block TEA mixing function shared by encryption and decryption rounds.
     private static int mix(
             int sum,
             int y,
             int z,
             int p,
             int e,
             int[] key) {
         // The key index (p & 3) ^ e always falls in 0 to 3, so key must hold at least four ints,
         // which padTo16 guarantees.
         return (y ^ sum) + (z ^ key[(p & 3) ^ e])
                 ^ (z >>> 5 ^ y << 2)
                 + (y >>> 3 ^ z << 4);
     }

     // Base64-decodes the input, decrypts it and strips trailing NUL padding.
     public static final String decryptToString(
             String data,
             String key) {
         try {
             // A malformed Base64 input raises IllegalArgumentException and yields an empty
             // string, whereas an encoding failure yields null.
             byte[] decryptBytes =
                     decryptBytes(Base64.decode(data, Base64.NO_WRAP), key);
             if (decryptBytes == null) {
                 return null;
             }
             // The output is a multiple of four bytes, so 5 bytes of text come back as 8 with 3
             // trailing zeros that are removed here; NULs that genuinely ended the text are
             // removed as well.
             return new String(
                     decryptBytes, "UTF-8")
                     .replaceAll("\0+$", "");
         } catch (UnsupportedEncodingException ex) {
             return null;
         } catch (IllegalArgumentException ex) {
             return "";
         }
     }

     public static final byte[] encryptToBytes(
             String data,
             String key) {
         try {
             byte[] dataBytes = data.getBytes("UTF-8");
             byte[] keyBytes = key.getBytes("UTF-8");
             // Empty text is returned as an empty array without being encrypted.
             if (dataBytes.length == 0) {
                 return dataBytes;
             }
             int[] data2 =
                     toIntArray(dataBytes);
             int[] key2 =
                     toIntArray(
                             padTo16(keyBytes));
             if (data2.length != 0) {
                 int lastIndex;
                 // A single word is widened to two by adding a zero word, so 1 to 4 bytes of text
                 // encrypt to 8 bytes.
                 if (data2.length <= 1) {
                     lastIndex = data2[0];
                     data2 = new int[]{lastIndex, 0};
                 }
                 int length = data2.length;
                 lastIndex = data2[length - 1];
                 // The round count shrinks as length grows: 2 words give 52/2+6 = 32 rounds, 10
                 // words give 11, and anything past 52 words gives 6.
                 int cycles = 52 / length + 6;
                 int sum = 0;
                 while (true) {
                     int z = cycles - 1;
                     if (cycles > 0) {
                         int e;
                         sum += DELTA;
                         // e picks which key word each position uses in this round.
                         e = (sum >>> 2) & 3;
                         int p = 0;
                         while (p < length) {
                             // Each word is updated from its right neighbour and the freshly
                             // updated left word, wrapping at both ends, so a change spreads
                             // through the whole block.
                             lastIndex =
                                     data2[p]
                                             + mix(sum,
                                             data2[(p + 1) % length],
                                             lastIndex, p, e, key2);
                             data2[p] = lastIndex;
                             p++;
                         }
                         cycles = z;
                     } else {
                         // After the last round the words are unpacked back into bytes.
                         return toByteArray(data2);
                     }
                 }
             }
             return toByteArray(data2);
         } catch (UnsupportedEncodingException ex) {
             return null;
         }
     }

     private static int[] toIntArray(byte[] data) {
         // Bytes pack little-endian into ints, rounding up, so 5 bytes make 2 ints with the upper
         // 3 bytes of the second left as zero.
         int[] result = new int[(data.length & 3) == 0 ? data.length >>> 2 : 1 + (data.length >>> 2)];
         for (int i = 0; i < data.length; i++) {
             int value = result[i >>> 2];
             result[i >>> 2] = value | ((data[i] & 255) << ((i & 3) << 3));
         }
         return result;
     }

     private static byte[] decryptBytes(byte[] data, String key) {
         try {
             byte[] keyBytes = key.getBytes("UTF-8");
             if (data.length == 0) {
                 return data;
             } else {
                 int[] data2 = toIntArray(data);
                 int[] key2 = toIntArray(padTo16(keyBytes));
                 if (data2.length != 0) {
                     int length = data2.length;
                     int y = data2[0];
                     // The sum starts at the round count times DELTA, wrapping on int overflow,
                     // and steps down to zero, so the encryption rounds run in reverse.
                     int sum = 52 / length + 6;
                     for (sum *= DELTA; sum != 0; sum -= DELTA) {
                         int e = (sum >>> 2) & 3;
                         // Words are undone from last to first, the reverse of encryption order,
                         // using the already restored right neighbour y and the not yet restored
                         // left neighbour z.
                         for (int p = length - 1; p >= 0; --p) {
                             int z = data2[p > 0 ? p - 1 : length - 1];
                             y = data2[p] - mix(sum, y, z, p, e, key2);
                             data2[p] = y;
                         }
                     }
                 }

                 return toByteArray(data2);
             }
         } catch (UnsupportedEncodingException ex) {
             return null;
         }
     }

     private static byte[] padTo16(byte[] data) {
         // Keys shorter than 16 bytes are zero-padded and longer ones truncated, so only the first
         // 16 UTF-8 bytes of a key matter.
         if (data.length == 16) {
             return data;
         }
         byte[] result = new byte[16];
         if (data.length < 16) {
             System.arraycopy(data, 0, result, 0, data.length);
         } else {
             System.arraycopy(data, 0, result, 0, 16);
         }
         return result;
     }

     private static byte[] toByteArray(int[] data) {
         byte[] result = new byte[data.length << 2];
         for (int i = 0; i < result.length; i++) {
             // Each int is split back into four bytes, lowest byte first, matching toIntArray.
             result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
         }
         return result;
     }
 }
