/*
 * Checks the phone and ID card validators case by case. The phone check accepts an 11-digit number
 * starting with 1 and rejects the same digits starting with 2. ID numbers pass in the 18-character
 * form, including one ending in X, and in the 15-digit form. They fail on null, on 16 characters,
 * on a changed last character, on a letter inside, on region 99, on month 13 and on year 1890.
 */
package com.draledor.travel.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdCardValidatorTest {

    @Test
    public void phoneNumberIsElevenDigitsStartingWithOne() {
        assertTrue(IdCardValidator.isPhoneNumber("13800138000"));
        assertFalse(IdCardValidator.isPhoneNumber("23800138000"));
    }

    @Test
    public void idCardChecksLengthDigitsCityDateAndCheckCode() {
        assertTrue(IdCardValidator.isIdCardNumber("11010519491231002X"));
        assertTrue(IdCardValidator.isIdCardNumber("440304199003073219"));
        assertTrue(IdCardValidator.isIdCardNumber("110105491231002"));
        assertFalse(IdCardValidator.isIdCardNumber(null));
        assertFalse(IdCardValidator.isIdCardNumber("1101051949123100"));
        assertFalse(IdCardValidator.isIdCardNumber("440304199003073218"));
        assertFalse(IdCardValidator.isIdCardNumber("44030419900307A219"));
        assertFalse(IdCardValidator.isIdCardNumber("990304199003073219"));
        assertFalse(IdCardValidator.isIdCardNumber("440304199013073219"));
        assertFalse(IdCardValidator.isIdCardNumber("440304189003073219"));
    }
}
