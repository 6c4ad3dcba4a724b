package com.tencent.mbox;

/**
 * Declares no members.
 */
public interface MBoxClient {
}
