/*
 * Calls onTick over and over on the thread that executes run, but only while start has set
 * running. stop clears running and flags a callback, which the loop then posts as onMainThread to
 * the handler of the thread that built the task. Only an interrupt of the running thread ends the
 * loop.
 */
package com.torvador.lvnuo.components;

import android.os.Handler;

/**
 * 循环执行任务，停止后在创建者线程回调
 */
public abstract class HandlerLoopTask implements Runnable{

    private volatile boolean running = false;
    private volatile boolean notifyPending = false;
    private Handler handler;

    public HandlerLoopTask(){

        // new Handler() binds to the Looper of the constructing thread, so that thread must have
        // one.
        handler = new Handler();
    }

    /**
     * 阻塞
     * @throws InterruptedException
     */
    public abstract void onTick() throws InterruptedException;


    @Override
    public void run() {

        // stop only pauses ticks; this loop keeps going until the thread is interrupted.
        while(!Thread.currentThread().isInterrupted()){

            try{

                if(running){
                    onTick();
                }

                if(notifyPending){
                    handler.post(this::onMainThread);
                    notifyPending = false;
                }

            }catch(final InterruptedException e){
                // Restores the interrupt flag for the owning thread before leaving the loop.
                Thread.currentThread().interrupt();
                return;
            }
        }

    }

    public abstract void onMainThread();

    public void start(){

        if(!running){
            running = true;
        }

    }

    public void stop(){

        running = false;
        notifyPending = true;
    }


}
