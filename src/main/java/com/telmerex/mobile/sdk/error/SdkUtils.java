package com.telmerex.mobile.sdk.error;

import android.util.Base64;
import android.util.Log;

import com.telmerex.mobile.sdk.model.ErrorDetail;
import com.telmerex.mobile.sdk.model.SdkStatus;
import com.telmerex.mobile.sdk.model.WrappedError;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SdkUtils
{

  public static SdkStatus createError(SdkStatus.StatusCode statusCode, int code, String errorStr,
                                      Throwable cause)
  {
    SdkStatus status;
    if (cause != null)
    {
      // A WrappedError already holds its status, and that status is returned unchanged, so the
      // given statusCode, code and text are ignored.
      if (cause instanceof WrappedError)
      {
        status = ((WrappedError) cause).getStatus();
      }
      else
      {
        // The cause message is appended after a space, for example "Parse failed" becomes "Parse
        // failed bad json".
        errorStr = errorStr + " " + cause.getMessage();
        status = new SdkStatus(statusCode, new ErrorDetail(code, errorStr));
      }
    }
    else
    {
      status = new SdkStatus(statusCode, new ErrorDetail(code, errorStr));
    }

    return status;
  }

  public static SdkStatus createCoreError(CoreErrorCode code)
  {
    return createError(SdkStatus.StatusCode.CORE_ERROR, code.getCode(), "", null);
  }

  public static SdkStatus createCoreErrorWithCause(CoreErrorCode code, String message,
                                                   Throwable cause)
  {
    return createError(SdkStatus.StatusCode.CORE_ERROR, code.getCode(), message, cause);
  }

  public static SdkStatus createCoreErrorMessage(CoreErrorCode code, String message)
  {
    return createCoreErrorWithCause(code, message, null);
  }

  public static String encodeIpToBase64(String ip) throws CoreException
  {
    try
    {
      byte[] ipArray = new byte[4];
      String[] ipSplit = ip.split("\\.");
      for (int i = 0; i < 4; i++)
      {
        if (i < ipSplit.length)
        {
          int t = Integer.parseInt(ipSplit[i]);
          ipArray[i] = (byte) (t & 0xFF);
        }
        else
        {
          ipArray[i] = 0;
        }
      }

      return encodeBase64(ipArray);
    }
    catch (Exception e)
    {
      SdkStatus status = createCoreErrorWithCause(CoreErrorCode.GENERAL_ERROR,
                                                  "Error while encode to base64", e);
      throw new CoreException(status, e);
    }
  }

  /**
   * Converts byte array into hex representation
   *
   * @param value value to convert
   * @return hex string
   */
  public static String toHexString(byte[] value)
  {
    // A null array gives an empty string. Each byte becomes two upper-case hex digits, for example
    // {0x0A, 0xFF} gives "0AFF".
    if (value == null) return "";
    StringBuilder strBld = new StringBuilder();
    for (byte valueByte : value)
    {
      strBld.append(String.format("%02X", valueByte));
    }
    return strBld.toString();
  }

  /**
   * Converts String to byte array in UTF-8 format.
   *
   * @param str string to convert
   * @return utf-8 byte array
   */
  public static byte[] toUtf8Bytes(String str)
  {
    try
    {
      return str.getBytes("UTF-8");
    }
    catch (java.io.UnsupportedEncodingException e)
    {
      return str.getBytes(Charset.defaultCharset());
    }
  }

  public static void logVerbose(String prefix, String... data)
  {
    StringBuilder strBuild = new StringBuilder();
    if (prefix != null)
    {
      strBuild.append(prefix);
      strBuild.append(":");
    }

    for (String s : data)
    {
      strBuild.append(s);
    }

    Log.v("EXAMPLE-SDK-Core", strBuild.toString());
  }

  public static byte[] sha256(byte[] value)
  {
    // If SHA-256 is unavailable, the input array itself is returned, not a 32-byte digest.
    byte[] hash = value;
    try
    {
      MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
      digest.update(value);
      hash = digest.digest();
    }
    catch (NoSuchAlgorithmException e)
    {
      // fall back to the input value
    }

    return hash;
  }

  /**
   * Creates certificate from input string.
   *
   * @param certB64 base64 encoded certificate
   * @return Certificate or null
   */
  public static Certificate parseCertificate(String certB64)
  {
    // get cert
    byte[] derCert;
    try
    {
      derCert = SdkUtils.decodeBase64(certB64);
    }
    catch (CoreException e)
    {
      // A decode failure is turned into an empty input, which makes certificate parsing fail, so
      // the method returns null instead of throwing.
      derCert = new byte[0];
    }
    ByteArrayInputStream inputStream = new ByteArrayInputStream(derCert);
    Certificate cert = null;
    try
    {
      cert = (X509Certificate) CertificateFactory.getInstance("X509").generateCertificate(inputStream);
    }
    catch (Exception e)
    {
      cert = null;
    }

    return cert;
  }

  /**
   * Encoding Byte Array to Base64 string.
   *
   * @param bytes bytes to encode
   * @return base64 encoded string
   * @throws CoreException raised if encoding fails
   */
  public static String encodeBase64(byte[] bytes) throws CoreException
  {
    try
    {
      return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
    catch (Exception e)
    {
      throw new CoreException(new SdkStatus(SdkStatus.StatusCode.GENERAL_ERROR,
                                            new ErrorDetail(1, "Error while encode base64.")));
    }
  }

  /**
   * Decoding string to byte array from Base64 format.
   *
   * @param b64string base64 encoded string to decode
   * @return byte array containing decoded string
   * @throws CoreException raised if decoding fails
   */
  public static byte[] decodeBase64(String b64string) throws CoreException
  {
    try
    {
      return Base64.decode(b64string, Base64.NO_WRAP);
    }
    catch (Exception e)
    {
      throw new CoreException(new SdkStatus(SdkStatus.StatusCode.GENERAL_ERROR,
                                            new ErrorDetail(1, "Error while decode base64.")));
    }
  }

  /**
   * Converts bytes to integer
   *
   * @param b byte array to convert
   * @return converted int
   */
  public static int bytesToInt(byte b[])
  {
    // Big-endian. It needs at least 4 bytes, for example {0,0,1,2} gives 258.
    return b[3] & 0xFF | (b[2] & 0xFF) << 8 | (b[1] & 0xFF) << 16 | (b[0] & 0xFF) << 24;
  }

  /**
   * Converts bytes to long value
   *
   * @param bytes byte array to convert
   * @return long value
   */
  public static long bytesToLong(byte[] bytes)
  {
    long value = 0;
    for (int i = 0; i < 8; i++)
    {
      // Big-endian over the first 8 bytes. A shorter array throws ArrayIndexOutOfBoundsException.
      value = (value << 8) | (bytes[i] & 0xFF);
    }

    return value;
  }

  public static byte[] intToBytes(int i)
  {
    byte[] result = new byte[4];

    result[0] = (byte) ((i >> 24) & 0xFF);
    result[1] = (byte) ((i >> 16) & 0xFF);
    result[2] = (byte) ((i >> 8) & 0xFF);
    result[3] = (byte) (i & 0xFF);

    return result;
  }

  public static byte[] longToBytes(long x)
  {
    byte[] buffer = new byte[8];

    // Writes the most significant byte first, the reverse of bytesToLong, so longToBytes(1) ends
    // in 0x01.
    for (int i = 7; i >= 0; i--)
    {
      buffer[i] = (byte) (x & 0xFF);
      x >>= 8;
    }

    return buffer;
  }
}
