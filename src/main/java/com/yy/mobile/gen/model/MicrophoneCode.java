/*
 * Only one code, success, so every value goes out as 0.
 */
package com.yy.mobile.gen.model;

/**
 * Sent to Flutter as its ordinal; append new constants at the end to keep existing ordinals.
 */
public enum MicrophoneCode {
    success;
}
