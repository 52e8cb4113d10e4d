package com.belberia.videodoctorconsultation;

/**
 *
 * this class is exist only for to support the android databinding
 * *****/

public class DataBindingTriggerClass {
}
