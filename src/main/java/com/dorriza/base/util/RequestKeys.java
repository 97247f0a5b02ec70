package com.dorriza.base.util;

/**
 * The request gate keyed by cache key.
 */
public class RequestKeys extends RateLimiter<String> {
}
