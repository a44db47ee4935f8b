/*
 * The room's gift box reply under the response package: the same class as the lucky box module's.
 */
package `in`.lanrelin.liveher.model.response

typealias LuckyBoxInfoResponse = `in`.lanrelin.liveher.luckybox.model.LuckyBoxInfoResponse
