package com.example.tigrinyakeyboard;

/**
 * Empty helper class used to trigger data binding code generation.
 */
public class DataBindingTriggerClass {
    
}
