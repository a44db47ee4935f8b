/*
 * What the app module offers to the feature modules through AppIPCImpl.
 */
package `in`.lanrelin.liveher.ipc

interface AppIPC
