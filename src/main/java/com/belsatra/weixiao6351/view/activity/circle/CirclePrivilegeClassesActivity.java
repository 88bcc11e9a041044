/*
 * Builds a selectable list of the user's classes from intent extras and hands it to
 * MultiClassAdapter. It reads "myClasses" and, only when "classTag" is 1, the already chosen
 * "classes". Each of the user's classes is marked selected when its tagid matches a chosen cid. A
 * synthetic entry is placed first, and it is selected only if every class matched. Item clicks go
 * to ClassItemClickListener and the title-bar button to SaveClassesClickListener, both built with
 * this activity; that button stays hidden while the list is built.
 */
package com.belsatra.weixiao6351.view.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belsatra.weixiao6351.R;
import com.belsatra.weixiao6351.model.jentity.ClassEntity;
import com.belsatra.weixiao6351.model.jentity.MyClassEntity;
import com.belsatra.weixiao6351.view.activity.BaseActivity;
import com.belsatra.weixiao6351.view.adapter.MultiClassAdapter;

import java.util.ArrayList;

/**
 * <p>Title:选择班级页面</p>
 */
public class CirclePrivilegeClassesActivity extends BaseActivity {

  private ListView classListView;
  private ArrayList<ClassEntity> classes;
  MultiClassAdapter classAdapter;
  ArrayList<MyClassEntity> myClasses;
  private RelativeLayout loadingLayout;
  /**
   * Stays false when no chosen classes arrive, so the leading entry starts unselected.
   */
  private boolean allSelected = false;

  private AdapterView.OnItemClickListener itemClickListener = new ClassItemClickListener(this);

  /**
   * Linear scan over classes, which must be non-null; onCreate only calls it after checking that.
   * Example: tagid 5 against cids [3, 5] returns true.
   */
  private boolean isInClasses(MyClassEntity m){
    boolean b = false;
    for(ClassEntity item: classes){
      if(m.tagid == item.cid){
        b = true;
        break;
      }
    }
    return b;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_circle_privilege_classes);
    classListView = (ListView) findViewById(R.id.lv_classes);
    classListView.setOnItemClickListener(itemClickListener);
    loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
    loadingLayout.setVisibility(View.VISIBLE);
    updateSubTitleBar("选择部门", R.drawable.icon_common_title_ok, new SaveClassesClickListener(this));
    setRightTitleBarBtnVisable(View.INVISIBLE);

    Intent intent = getIntent();
    // A failed cast is printed and leaves the fields null, which skips list building below.
    try{
      myClasses = (ArrayList<MyClassEntity>) intent.getSerializableExtra("myClasses");

      int tag = intent.getIntExtra("classTag", 0);
      if(tag == 1){
        classes = (ArrayList<ClassEntity>) intent.getSerializableExtra("classes");
      }
    }catch(Exception e){
      e.printStackTrace();
    }
    if(myClasses != null && !myClasses.isEmpty()){
      ArrayList<MyClassEntity> ms = new ArrayList<MyClassEntity>();
      if(classes != null && !classes.isEmpty()){
        // Starts true and any unmatched class clears it: with two classes and one match, the
        // result is false.
        allSelected = true;
        for(MyClassEntity m: myClasses){
          m.isSelected = isInClasses(m);
          if(!m.isSelected){
            allSelected = false;
          }
          ms.add(m);
        }
      }else {
        ms.addAll(myClasses);
      }

      // Leading entry with tagid 0 and an empty name goes at index 0, ahead of the real classes.
      MyClassEntity m = new MyClassEntity();
      m.tagid = 0;
      m.tagname = "";
      m.isSelected = allSelected;
      // The same list object is refilled in place, so the classes must be copied into ms before
      // clearing.
      myClasses.clear();
      myClasses.add(m);
      myClasses.addAll(ms);

      if(classAdapter == null){
        classAdapter = new MultiClassAdapter(myClasses, this);
        classListView.setAdapter(classAdapter);
      }else{
        classAdapter.setItems(myClasses);
        classAdapter.notifyDataSetChanged();
      }
    }

    // Runs even when nothing was loaded, leaving an empty list with the button shown.
    loadingLayout.setVisibility(View.GONE);
    setRightTitleBarBtnVisable(View.VISIBLE);
  }



}
