/*
 * Encrypts the text test with AESUtils and prints the result to standard output.
 */
package com.http;

public class MainTest {

    public static void main(String[] args) {
        String str= AESUtils.encryptAES("test");
        System.out.println(str);

    }
}
