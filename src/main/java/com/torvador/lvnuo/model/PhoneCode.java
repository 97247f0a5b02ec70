/*
 * Pairs a phone string with a code string; neither is initialized.
 */
package com.torvador.lvnuo.model;

public class PhoneCode {

    public String phone;
    public String code;
}
