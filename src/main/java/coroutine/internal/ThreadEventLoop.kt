/*
 * Event loop whose thread property is fixed to the thread passed in.
 */
package coroutine.internal

class ThreadEventLoop(override val thread: Thread) : EventLoop() {

}
