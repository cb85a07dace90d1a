/*
 * Hashes text with MD5 and returns 32 uppercase hex digits, or null if MD5 is unavailable.
 */
package com.draledor.travel.core.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
  static Md5Util INSTANCE = new Md5Util();
  private Md5Util(){}
  public static String md5(String text) {
    MessageDigest msgDigest = null;
    String hashValue = null;
    try {
      msgDigest = MessageDigest.getInstance("MD5");
      // Uses the platform default charset, so the hash of non-ASCII text depends on it.
      msgDigest.update(text.getBytes());
      byte[] rawBits = msgDigest.digest();
      hashValue = toHex(rawBits);
    } catch (NoSuchAlgorithmException e) {
    }
    return hashValue;
  }

  public static String toHex(byte[] buf) {
    char[] hexDigits = {
      '0', '1', '2', '3', '4', '5', '6', '7',
      '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    int len = buf.length;
    char[] out = new char[len * 2];
    for (int i = 0, j = 0, k; i < len; i++) {
      k = buf[i];
      // The byte widens to an int with its sign; shifting and masking keep only the high nibble,
      // so byte -85 (0xAB) gives 'A' and then 'B'.
      out[j++] = hexDigits[k >>> 4 & 0x0F];
      out[j++] = hexDigits[k & 0x0F];
    }
    return new String(out);

  }
}
