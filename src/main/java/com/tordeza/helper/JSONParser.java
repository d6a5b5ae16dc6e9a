package com.tordeza.helper;

/**
 * Constructed by every screen; no screen calls a member of it.
 */
public class JSONParser {
}
