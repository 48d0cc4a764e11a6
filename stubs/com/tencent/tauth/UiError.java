/*
 * Stand-in for Tencent QQ's SDK (a sign-in and share service that can't be had here): the error a
 * request may report; the stand-in reports none (it answers cancelled).
 */
package com.tencent.tauth;

/**
 * Has no fields in this stub, unlike the SDK's UiError, which carries errorCode, errorMessage and
 * errorDetail.
 */
public class UiError {
}
