/*
 * The app module's side of AppIPC.
 */
package `in`.lanrelin.liveher.ipc

class AppAppIPCImpl : AppIPC
