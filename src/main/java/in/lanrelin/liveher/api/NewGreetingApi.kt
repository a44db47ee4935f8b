/*
 * The greeting list's Retrofit requests.
 */
package `in`.lanrelin.liveher.api

interface NewGreetingApi
