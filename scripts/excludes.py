#!/usr/bin/env python3
"""Finds the files of src/main/java that do not compile yet and writes them into pom.xml's
<excludes> list (developer tool; run after `mvn generate-sources`). Compiles everything with javac,
drops each file with an error, and repeats until the rest compiles. Then registers in the manifest
each activity and service that is in the build."""
import os, re, subprocess, sys, tempfile

os.chdir(os.path.dirname(os.path.abspath(__file__)) + '/..')
subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=target/jars.cp'],
               check=True, stdout=subprocess.DEVNULL)
cp = open('target/jars.cp').read().strip() + ':target/classes'
roots = ['src/main/java', 'stubs/java', 'target/generated-sources/r']
files = sorted(os.path.join(d, f) for r in roots if os.path.isdir(r)
               for d, _, fs in os.walk(r) for f in fs if f.endswith('.java'))
out = tempfile.mkdtemp()
excluded = set()
while True:
    todo = [f for f in files if f not in excluded]
    with open(out + '/args', 'w') as a:
        a.write('\n'.join(todo))
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8',
                        '-proc:none', '-Xmaxerrs', '100000', '-d', out + '/c', '-cp', cp, '@' + out + '/args'],
                       capture_output=True, text=True)
    bad = {m for m in re.findall(r'^(\S+\.java):\d+: error', r.stderr, re.M)}
    if r.returncode == 0 or not bad:
        break
    new = {b for b in bad if b.startswith('src/main/java/')}
    other = bad - new
    if other:
        print('errors outside src/main/java (stubs or R) must be mended by hand:', file=sys.stderr)
        print(r.stderr[:20000], file=sys.stderr)
        sys.exit(1)
    excluded |= new
    print(f'{len(excluded)} excluded so far', file=sys.stderr)
if r.returncode != 0:
    print(r.stderr[:20000], file=sys.stderr)
    sys.exit(1)
pom = open('pom.xml').read()
body = ''.join(f'\n                        <exclude>{f[len("src/main/java/"):]}</exclude>' for f in sorted(excluded))
pom = re.sub(r'<excludes>.*?</excludes>', '<excludes>' + body + '\n                    </excludes>', pom, flags=re.S)
open('pom.xml', 'w').write(pom)
print(f'{len(excluded)} of {len([f for f in files if f.startswith("src/main/java/")])} files of src/main/java left out')

# Register the activities and services in the build: classes extending a framework activity or
# service, directly or through another class of the build.
src = {}
for f in files:
    if f not in excluded and not f.startswith('target/'):
        m = re.search(r'^package ([\w.]+);', open(f, encoding='utf-8').read(), re.M)
        src[m.group(1) + '.' + os.path.basename(f)[:-5]] = open(f, encoding='utf-8').read()
kinds = {'Activity': 'activity', 'AppCompatActivity': 'activity', 'FragmentActivity': 'activity',
         'BaseActivity': 'activity', 'Service': 'service', 'IntentService': 'service'}
found = {}
while True:
    n = len(found)
    for name, text in src.items():
        simple = name.rsplit('.', 1)[1]
        m = re.search(r'public\s+(?:abstract\s+)?class\s+' + simple + r'\b[^{]*?\bextends\s+([\w.]+)', text)
        if m and name not in found:
            sup = m.group(1).rsplit('.', 1)[-1]
            kind = kinds.get(sup) or next((k for c, k in found.items() if c.rsplit('.', 1)[1] == sup), None)
            if kind and 'abstract class' not in text.split(simple, 1)[0][-40:]:
                found[name] = kind
    if len(found) == n:
        break
launcher = 'com.cydarel.mdd.act.GuideAct'
entries = ''.join(f'\n        <{k} android:name="{c}" />' for c, k in sorted(found.items())
                  if c != launcher and not c.startswith('cn.cyvoto.commonbase'))
man = open('src/main/AndroidManifest.xml').read()
man = re.sub(r'(<!-- registered: -->).*?(\n        <!-- end -->)', lambda m: m.group(1) + entries + m.group(2), man, flags=re.S)
open('src/main/AndroidManifest.xml', 'w').write(man)
print(f'{len(found)} activities and services registered')
